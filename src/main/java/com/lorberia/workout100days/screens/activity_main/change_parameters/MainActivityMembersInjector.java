/*
 * Sets a ChangeParametersFragment's presenter and eventHelper fields from two Dagger providers.
 * injectMembers pulls a MainRouter and a SessionUpdater from the providers stored at construction
 * and hands each one to a static setter. Callers that already hold those values can call the
 * setters directly and skip the providers.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.data.stats.SessionUpdater;

/**
 * Fills the presenter and event helper fields of a ChangeParametersFragment, presenter first.
 */
public final class MainActivityMembersInjector implements MembersInjector<ChangeParametersFragment> {
    @Override
    public void injectMembers(ChangeParametersFragment instance) {
        // Each provider is asked once per call, the router first and then the event helper.
        injectRouter(instance, routerProvider.get());
        injectEventHelper(instance, eventHelperProvider.get());
    }

    private final Provider<MainRouter> routerProvider;

    private final Provider<SessionUpdater> eventHelperProvider;

    public MainActivityMembersInjector(Provider<MainRouter> routerProvider, Provider<SessionUpdater> eventHelperProvider) {
        this.routerProvider = routerProvider;
        this.eventHelperProvider = eventHelperProvider;
    }

    public static void injectRouter(ChangeParametersFragment instance, MainRouter router) {
        instance.presenter = router;
    }

    public static void injectEventHelper(ChangeParametersFragment instance, SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
