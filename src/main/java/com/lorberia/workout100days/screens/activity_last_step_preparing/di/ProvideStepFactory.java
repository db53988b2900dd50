/*
 * Dagger factory for the LastStepPresenterContract binding. get obtains a LastStepPresenter from
 * its provider and hands it to LastStepModule.bindStep, which returns it as the contract type.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPresenterContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStepFactory implements Factory<LastStepPresenterContract> {

    private final LastStepModule module;

    private final Provider<LastStepPresenter> provider;

    public ProvideStepFactory(LastStepModule module, Provider<LastStepPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LastStepPresenterContract get() {
        // The provider is consulted on each call rather than once at construction.
        return provideStep(module, provider.get());
    }

    public static LastStepPresenterContract provideStep(LastStepModule module, LastStepPresenter impl) {
        // Because bindStep echoes its argument, the null check here fails only when the provider
        // yielded null.
        return Preconditions.checkNotNull(module.bindStep(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideStepFactory create(LastStepModule module, Provider<LastStepPresenter> provider) {
        return new ProvideStepFactory(module, provider);
    }

}
