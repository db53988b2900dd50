/*
 * Supplies a MainNavigator for Dagger by taking a RouterNavigator from the provider and passing it
 * through MainModule.bindNavigator, which returns the same object typed as the interface. The
 * static proxyBindNavigator does the binding without needing a factory instance.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.screens.activity_main.MainNavigator;
import com.lorberia.workout100days.screens.activity_main.RouterNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class MainBindNavigatorFactory implements Factory<MainNavigator> {
    private final MainModule module;

    private final Provider<RouterNavigator> provider;

    public MainBindNavigatorFactory(MainModule module, Provider<RouterNavigator> provider)  {
        this.module = module;
        this.provider = provider;
    }


    public static MainNavigator proxyBindNavigator(MainModule instance, RouterNavigator navigatorImpl) {
        // A null from the module becomes a NullPointerException with this message, so consumers
        // such as MainPresenterFactory never get a null navigator from here.
        return checkNotNull(instance.bindNavigator(navigatorImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainBindNavigatorFactory create(MainModule module, Provider<RouterNavigator> provider) {
        return new MainBindNavigatorFactory(module, provider);
    }

    @Override
    public MainNavigator get() {
        return proxyBindNavigator(module, provider.get());
    }
}
