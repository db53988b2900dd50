/*
 * Implements SplashInteractor on top of the injected AppPreferences.
 */
package com.lorberia.workout100days.screens.activity_splash;

import app.prefs.AppPreferences;

import javax.inject.Inject;

public final class SplashInteractorImpl implements SplashInteractor {

    private final AppPreferences preferences;

    @Inject
    public SplashInteractorImpl(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override public boolean isFirstLaunch() {
        // Read on every call rather than cached, so the answer follows whatever isBrokenSeal()
        // returns at that moment.
        return preferences.isBrokenSeal();
    }

    @Override
    public void prepare() {

    }


}
