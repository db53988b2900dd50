/*
 * Dagger module for the article screen that holds the ArticleNavigator given at construction and
 * binds ArticleSettings and ArticleScreenView to their concrete classes. Its constructor also
 * wraps the navigator in a SingleFragmentNavigator with ArticleScreenResolver and the container
 * view id.
 */
package com.lorberia.workout100days.screens.activity_article.di;

import app.navigation.SingleFragmentNavigator;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_article.ArticleNavigator;
import com.lorberia.workout100days.screens.activity_article.ArticlePresenter;
import com.lorberia.workout100days.screens.activity_article.ArticleScreenResolver;
import com.lorberia.workout100days.screens.activity_article.ArticleScreenView;
import com.lorberia.workout100days.screens.activity_article.ArticleSettings;
import com.lorberia.workout100days.screens.activity_article.ArticleSettingsImpl;

import dagger.Module;
import dagger.Provides;

@Module
public final class ArticleModule {

    private final ArticleNavigator navigator;

    public ArticleModule(ArticleNavigator navigator) {
        this.navigator = navigator;
        // The created navigator instance is not kept
        new SingleFragmentNavigator(this.navigator, ArticleScreenResolver.INSTANCE, R.id.container);
    }

    @Provides
    public ArticleSettings provideSettings(ArticleSettingsImpl impl) {
        return impl;
    }

    @Provides
    public ArticleScreenView provideScreenView(ArticlePresenter impl) {
        return impl;
    }

    @Provides
    public ArticleNavigator provideNavigator() {
        // Returns the same navigator on every call, so all consumers share the one passed to the
        // constructor.
        return navigator;
    }
}
