/*
 * Turns a screen name into a new fragment for the navigation layer: the name is parsed into a
 * Screen constant, and the switch builds the matching fragment class. MainModule passes the shared
 * instance to its TabNavigator.
 */
package com.lorberia.workout100days.screens.activity_main;

import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragment;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment;
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment;
import com.lorberia.workout100days.screens.activity_main.days.HomeFragment;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressFragment;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsFragment;
import com.lorberia.workout100days.screens.activity_main.day.TrainingsFragment;

import app.ui.base.ArticleBaseFragment;

/**
 * Creates the fragment for a {@link Screen} name; returns null for unknown names.
 */
public final class ScreenFactory implements app.navigation.ScreenFactory {

    /**
     * Single shared instance; the private constructor keeps other code from creating more.
     */
    public static final ScreenFactory instance=new ScreenFactory();

    private ScreenFactory() {
    }

    @Override
    public ArticleBaseFragment createScreen(String screenName) {
        Screen screen = null;
        try {
            // valueOf is case-sensitive and throws for unknown names and for null, so "HOME"
            // yields a HomeFragment while "home" or null leave screen null; catching Throwable
            // turns each of these into a null result.
            screen = Screen.valueOf(screenName);
        } catch (Throwable ignored) {
        }
        if (screen != null) {
            switch (screen) {

                // Each call builds a new fragment; no instance is reused between calls.
                case HOME: {
                    return new HomeFragment();
                }
                case ARTICLES: {
                    return new ArticlesFragment();
                }
                case TRAININGS: {
                    return new TrainingsFragment();
                }
                case PROGRESS: {
                    return new ProgressFragment();
                }
                case SETTINGS: {
                    return new SettingsFragment();
                }
                case CHANGE_PARAMETERS: {
                    return new ChangeParametersFragment();
                }
                case CHANGE_PHOTOS: {
                    return new ChangePhotosFragment();
                }
                // Reached only by a Screen constant that has no case of its own here.
                default:
                    return null;
            }
        }
        return null;
    }
}
