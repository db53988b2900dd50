/*
 * Singleton ScreenFactory that turns a screen name into an article fragment by matching it against
 * ArticleScreen constants, returning null when nothing matches.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

public final class ArticleScreenResolver implements ScreenFactory {

    public static final ArticleScreenResolver INSTANCE = new ArticleScreenResolver();

    private ArticleScreenResolver() {
    }

    @Override
    public ArticleBaseFragment createScreen(String screenName) {
        ArticleBaseFragment fragment = null;
        ArticleScreen screen = null;
        // valueOf throws for unknown or null names, and the empty catch turns that into a null
        // screen.
        try {
            screen = ArticleScreen.valueOf(screenName);
        } catch (Throwable th) {
        }
        // ArticleScreen has no entries, so no screen is ever resolved
        if (screen != null) {
            switch (screen) {
            }
        }
        return fragment;
    }
}
