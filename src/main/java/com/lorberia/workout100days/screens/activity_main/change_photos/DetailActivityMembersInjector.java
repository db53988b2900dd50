/*
 * Sets a ChangePhotosFragment's presenter and eventHelper fields from two providers. injectMembers
 * asks the DetailRouter provider first and the SessionUpdater provider second, once each per call.
 * It passes the values to static setters, which callers that already hold ready values can use
 * directly.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.data.stats.SessionUpdater;

public final class DetailActivityMembersInjector implements MembersInjector<ChangePhotosFragment> {
    @Override
    public void injectMembers(ChangePhotosFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectEventHelper(instance, eventHelperProvider.get());
    }

    private final Provider<DetailRouter> presenterProvider;

    private final Provider<SessionUpdater> eventHelperProvider;

    public DetailActivityMembersInjector(Provider<DetailRouter> presenterProvider, Provider<SessionUpdater> eventHelperProvider) {
        this.presenterProvider = presenterProvider;
        this.eventHelperProvider = eventHelperProvider;
    }

    public static void injectPresenter(ChangePhotosFragment instance, DetailRouter presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventHelper(ChangePhotosFragment instance, SessionUpdater eventHelper) {
        instance.eventHelper = eventHelper;
    }
}
