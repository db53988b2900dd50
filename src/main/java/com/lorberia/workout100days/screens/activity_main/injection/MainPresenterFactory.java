/*
 * Creates ArticlesPresenterImpl instances from three providers: the MainView, the SettingsReader
 * and the ArticleNavigator. Each get() call pulls a value from every provider and constructs a new
 * presenter. Whether view, settings or navigator are shared between presenters depends only on
 * what those providers return. The static create method just wraps the three providers.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<ArticlesPresenterImpl> {
    private final Provider<MainView> viewProvider;

    private final Provider<SettingsReader> settingsProvider;

    private final Provider<ArticleNavigator> navigatorProvider;

    public MainPresenterFactory(Provider<MainView> viewProvider, 
            Provider<SettingsReader> settingsProvider, 
            Provider<ArticleNavigator> navigatorProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public ArticlesPresenterImpl get() {
        // Java evaluates these arguments left to right, so the providers run in the order view,
        // settings, navigator. That order matters if a provider's get() has side effects.
        ArticlesPresenterImpl presenter =
                new ArticlesPresenterImpl(this.viewProvider.get(), this.settingsProvider.get(),
                        this.navigatorProvider.get());
        return presenter;
    }

    public static MainPresenterFactory create(Provider<MainView> viewProvider, 
            Provider<SettingsReader> settingsProvider, 
            Provider<ArticleNavigator> navigatorProvider) {
        return new MainPresenterFactory(viewProvider, settingsProvider, navigatorProvider);
    }
}
