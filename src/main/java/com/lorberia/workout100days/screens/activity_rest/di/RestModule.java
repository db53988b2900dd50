/*
 * Wires the rest screen's objects for Dagger. It keeps the RestScreen passed in and builds one
 * navigator over it at construction. Each @Provides method either hands back one of those two
 * objects or returns an injected implementation under the interface other code asks for. Because
 * the navigator is created in the constructor, every ForwardingNavigator request served by one
 * module instance gets the same object.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_rest.RestCounter;
import com.lorberia.workout100days.screens.activity_rest.RestDependencies;
import com.lorberia.workout100days.screens.activity_rest.RestModeResolver;
import com.lorberia.workout100days.screens.activity_rest.RestNavigator;
import com.lorberia.workout100days.screens.activity_rest.RestPreferences;
import com.lorberia.workout100days.screens.activity_rest.RestPreferencesWrapper;
import com.lorberia.workout100days.screens.activity_rest.RestPresenterImpl;
import com.lorberia.workout100days.screens.activity_rest.RestScreen;

import dagger.Module;
import dagger.Provides;

@Module
public final class RestModule {

    private final RestScreen screen;
    private final SingleFragmentNavigator navigatorHolder;

    public RestModule(RestScreen screen) {

        this.screen = screen;
        // Built with RestModeResolver.INSTANCE and the R.id.container view id, and kept for the
        // module's whole lifetime.
        this.navigatorHolder = new SingleFragmentNavigator(
                this.screen,
                RestModeResolver.INSTANCE,
                R.id.container);
    }

    @Provides
    public RestPreferences provideInteractor(RestPreferencesWrapper prefs) {
        return prefs;
    }
    @Provides
    public RestCounter provideView(RestPresenterImpl presenter) {
        return presenter;
    }

    @Provides
    public RestDependencies provideNavigator(RestNavigator navigator) {
        return navigator;
    }

    @Provides
    public ForwardingNavigator provideNavigatorHolder() {
        return navigatorHolder;
    }

    @Provides
    public RestScreen provideScreen() {
        return screen;
    }
}
