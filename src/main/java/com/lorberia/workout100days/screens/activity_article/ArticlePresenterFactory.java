/*
 * Dagger factory that builds an ArticlePresenter from an ArticleNavigator, a NetworkChecker and
 * ArticleSettings. The three providers are held unchanged and queried only inside get, so each get
 * call yields a new presenter built from whatever the providers return at that moment.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.network.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final Provider<ArticleNavigator> viewProvider;
    private final Provider<NetworkChecker> workerProvider;
    private final Provider<ArticleSettings> settingsProvider;

    public ArticlePresenterFactory(Provider<ArticleNavigator> viewProvider,
                                   Provider<NetworkChecker> workerProvider,
                                   Provider<ArticleSettings> settingsProvider) {
        this.viewProvider = viewProvider;
        this.workerProvider = workerProvider;
        this.settingsProvider = settingsProvider;
    }

    public static ArticlePresenterFactory create(Provider<ArticleNavigator> viewProvider,
                                                 Provider<NetworkChecker> workerProvider,
                                                 Provider<ArticleSettings> settingsProvider) {
        return new ArticlePresenterFactory(viewProvider, workerProvider, settingsProvider);
    }

    @Override
    public ArticlePresenter get() {
        // The providers are read in the order view, worker, settings, matching the constructor
        // parameters, and nothing is cached here.
        return new ArticlePresenter(this.viewProvider.get(),
                this.workerProvider.get(),
                this.settingsProvider.get());
    }
}
