/*
 * Dagger factory for the ArticleScreenView binding: get pulls an ArticlePresenter from its
 * provider and passes it through ArticleModule.provideScreenView, which returns it as the
 * interface. The static helper does the same for a presenter the caller already has.
 */
package com.lorberia.workout100days.screens.activity_article.di;

import com.lorberia.workout100days.screens.activity_article.ArticlePresenter;
import com.lorberia.workout100days.screens.activity_article.ArticleScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScreenViewFactory implements Factory<ArticleScreenView> {
    private final ArticleModule module;
    private final Provider<ArticlePresenter> presenterProvider;

    public ProvideScreenViewFactory(ArticleModule module, Provider<ArticlePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ArticleScreenView provideScreenView(ArticleModule module, ArticlePresenter impl) {
        ArticleScreenView view = module.provideScreenView(impl);
        // A null result from the module throws NullPointerException with this message rather than
        // reaching an injection site.
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    public static ProvideScreenViewFactory create(ArticleModule module, Provider<ArticlePresenter> presenterProvider) {
        return new ProvideScreenViewFactory(module, presenterProvider);
    }

    @Override
    public ArticleScreenView get() {
        return provideScreenView(this.module, this.presenterProvider.get());
    }
}
