package com.lorberia.workout100days.screens.activity_rest;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

/** Resolves a screen from a {@link RestMode}; no mode maps to a screen. */
public final class RestModeResolver implements ScreenFactory {

    public static final RestModeResolver INSTANCE = new RestModeResolver();

    private RestModeResolver() {}

    @Override
    public ArticleBaseFragment createScreen(String key) {
        RestMode mode;
        // RestMode has no constants, so valueOf always throws. A null key throws as well. In every
        // case mode stays null.
        try {
            mode = RestMode.valueOf(key);
        } catch (Throwable ignored) {
            mode = null;
        }
        String.valueOf(mode);
        // Every key resolves to no screen.
        return null;
    }
}
