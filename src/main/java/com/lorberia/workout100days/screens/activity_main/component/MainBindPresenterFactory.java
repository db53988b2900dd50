/*
 * Supplies a MainPresenter for Dagger by taking a MainPresenterImpl from the provider and passing
 * it through MainModule.bindPresenter, which hands back the same object under the interface type.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.screens.activity_main.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.MainPresenterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class MainBindPresenterFactory implements Factory<MainPresenter> {
    private final MainModule module;

    private final Provider<MainPresenterImpl> provider;

    public MainBindPresenterFactory(MainModule module, Provider<MainPresenterImpl> provider)  {
        this.module = module;
        this.provider = provider;
    }

    public static MainPresenter proxyBindPresenter(MainModule instance, MainPresenterImpl presenter) {
        return checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static MainBindPresenterFactory create(MainModule module, Provider<MainPresenterImpl> provider) {
        return new MainBindPresenterFactory(module, provider);
    }

    @Override
    public MainPresenter get() {
        // Nothing is cached here: every call asks the provider again, so whether the same
        // presenter comes back depends only on that provider.
        return proxyBindPresenter(module, provider.get());
    }
}
