/*
 * Sets HomeFragment's injectable fields through static helpers, one per field, while injectMembers
 * itself assigns nothing.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import app.data.stats.SessionUpdater;

public final class MainActivityMembersInjector implements dagger.MembersInjector<HomeFragment> {
    public static void injectRouter(HomeFragment instance, MainContract router) {
        instance.presenter = router;
    }

    /**
     * The SessionUpdater lands in the eventHelper field.
     */
    public static void injectPreferences(HomeFragment instance, SessionUpdater preferences) {
        instance.eventHelper = preferences;
    }

    // Injection is done through injectRouter and injectPreferences.
    @Override
    public void injectMembers(HomeFragment instance) {
    }
}
