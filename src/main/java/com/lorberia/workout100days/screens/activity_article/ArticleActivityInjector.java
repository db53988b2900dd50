/*
 * Assigns an ArticleActivity's presenter field from a provider of ArticleScreenView and its
 * eventHelper field from a provider of SessionUpdater. injectMembers pulls both values and hands
 * them to the two static setters, which callers can also use directly to set one field with an
 * instance they already hold.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.data.stats.SessionUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ArticleActivity's presenter and eventHelper fields, each from one get() call per injection.
 */
public final class ArticleActivityInjector implements MembersInjector<ArticleActivity> {
    private final Provider<ArticleScreenView> presenterProvider;
    private final Provider<SessionUpdater> routerProvider;

    public ArticleActivityInjector(Provider<ArticleScreenView> presenterProvider,
                                   Provider<SessionUpdater> routerProvider) {
        this.presenterProvider = presenterProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public void injectMembers(ArticleActivity instance) {
        // The presenter is set before eventHelper, and each call asks the providers again, so
        // whether instances repeat depends on them.
        injectPresenter(instance, (ArticleScreenView) this.presenterProvider.get());
        injectRouter(instance, (SessionUpdater) this.routerProvider.get());
    }

    public static void injectRouter(ArticleActivity instance, SessionUpdater router) {
        instance.eventHelper = router;
    }

    public static void injectPresenter(ArticleActivity instance, ArticleScreenView presenter) {
        instance.presenter = presenter;
    }
}
