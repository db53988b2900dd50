/*
 * Dagger factory for the LastStepPreparingRouterView binding. Each get takes a
 * LastStepInteractorImpl from the provider and returns it through LastStepModule.bindPreparing,
 * which passes it back unchanged.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepInteractorImpl;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingRouterView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePreparingFactory implements Factory<LastStepPreparingRouterView> {

    private final LastStepModule module;

    private final Provider<LastStepInteractorImpl> provider;

    public ProvidePreparingFactory(LastStepModule module, Provider<LastStepInteractorImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LastStepPreparingRouterView get() {
        return providePreparing(module, provider.get());
    }

    /**
     * The static form lets a caller that already holds the module and impl skip the factory
     * object; a null result fails with NullPointerException.
     */
    public static LastStepPreparingRouterView providePreparing(LastStepModule module, LastStepInteractorImpl impl) {
        return Preconditions.checkNotNull(module.bindPreparing(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; it only keeps both references without resolving the provider.
     */
    public static ProvidePreparingFactory create(LastStepModule module, Provider<LastStepInteractorImpl> provider) {
        return new ProvidePreparingFactory(module, provider);
    }

}
