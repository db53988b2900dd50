/*
 * Wires the splash screen for Dagger. It keeps the SplashScreen passed in and builds one
 * SingleFragmentNavigator over it at construction. Its @Provides methods either return those two
 * objects or expose injected implementations under the interfaces the presenter and navigator code
 * ask for. The navigator's resolver returns null for every key, so splash navigation instead goes
 * through SplashNavigatorImpl, which starts activities.
 */
package com.lorberia.workout100days.screens.activity_splash.di;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;
import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_splash.NullScreenResolver;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractor;
import com.lorberia.workout100days.screens.activity_splash.SplashInteractorImpl;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigator;
import com.lorberia.workout100days.screens.activity_splash.SplashNavigatorImpl;
import com.lorberia.workout100days.screens.activity_splash.SplashPresenter;
import com.lorberia.workout100days.screens.activity_splash.SplashScreen;
import com.lorberia.workout100days.screens.activity_splash.SplashView;

import dagger.Module;
import dagger.Provides;

@Module
public final class SplashModule {

    private final SplashScreen screen;
    private final SingleFragmentNavigator navigatorHolder;

    public SplashModule(SplashScreen screen) {

        this.screen  = screen;
        // Created once here, so every ForwardingNavigator request served by this module gets the
        // same instance, hosted in R.id.splashContainer.
        this.navigatorHolder = new SingleFragmentNavigator(this.screen,
                    NullScreenResolver.INSTANCE,
                    R.id.splashContainer
                );
    }

    @Provides
    public SplashInteractor provideInteractor(SplashInteractorImpl prefs) {
        return prefs;
    }
    @Provides
    public SplashView provideView(SplashPresenter presenter) {
        return presenter;
    }
    @Provides
    public SplashNavigator provideNavigator(SplashNavigatorImpl navigator) {
        return navigator;
    }


    @Provides
    public ForwardingNavigator provideNavigatorHolder() {
        return navigatorHolder;
    }
    @Provides
    public SplashScreen provideScreen() {
        return screen;
    }
}
