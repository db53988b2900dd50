/*
 * Exposes MainActivityModule.provideRouter as a Dagger factory for MainRouter. get() resolves a
 * MainPresenter from the provider and hands it, with the stored module, to the static
 * provideRouter, which returns the module's result after a null check. Since the module returns
 * the presenter itself, the router a caller receives is that same presenter object.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideRouterFactory implements Factory<MainRouter> {
    private final MainActivityModule module;

    private final Provider<MainPresenter> provider;

    public MainActivityModule_ProvideRouterFactory(MainActivityModule module, Provider<MainPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MainRouter get() {
        return provideRouter(module, provider.get());
    }

    public static MainRouter provideRouter(MainActivityModule module, MainPresenter mainPresenter) {
        // A null result stops here with a NullPointerException carrying the message below, rather
        // than being handed on as a router.
        return Preconditions.checkNotNull(module.provideRouter(mainPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideRouterFactory create(com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule module, Provider<MainPresenter> provider) {
        return new com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideRouterFactory(module, provider);
    }
}
