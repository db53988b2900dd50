/*
 * Dagger factory exposing ArticleModule.provideNavigator as a Provider: get and the static helper
 * both return the module's stored navigator after a null check.
 */
package com.lorberia.workout100days.screens.activity_article.di;

import com.lorberia.workout100days.screens.activity_article.ArticleNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigatorFactory implements Factory<ArticleNavigator> {
    private final ArticleModule module;

    public ProvideNavigatorFactory(ArticleModule module) {
        this.module = module;
    }

    public static ProvideNavigatorFactory create(ArticleModule module) {
        return new ProvideNavigatorFactory(module);
    }

    public static ArticleNavigator provideNavigator(ArticleModule module) {
        ArticleNavigator navigator = module.provideNavigator();
        // A null navigator throws NullPointerException with this message instead of being
        // injected, so a module built with null fails on first use.
        Preconditions.checkNotNull(navigator, "Cannot return null from a non-@Nullable @Provides method");
        return navigator;
    }

    @Override
    public ArticleNavigator get() {
        return provideNavigator(this.module);
    }
}
