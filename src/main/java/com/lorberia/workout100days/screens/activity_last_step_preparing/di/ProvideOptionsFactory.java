/*
 * Dagger factory that yields the LastStepPreparingPresenter binding: get pulls a
 * LastStepPreparingPresenterImpl from its provider and passes it through
 * LastStepModule.bindOptions. Since bindOptions returns its argument, the result is that same impl
 * instance.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideOptionsFactory implements Factory<LastStepPreparingPresenter> {

    private final LastStepModule module;

    private final Provider<LastStepPreparingPresenterImpl> provider;

    public ProvideOptionsFactory(LastStepModule module, Provider<LastStepPreparingPresenterImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public LastStepPreparingPresenter get() {
        // Asks the provider on every call, so whether instances repeat depends on that provider's
        // scoping.
        return provideOptions(module, provider.get());
    }

    public static LastStepPreparingPresenter provideOptions(LastStepModule module, LastStepPreparingPresenterImpl impl) {
        // checkNotNull throws NullPointerException with this message if the provider handed back
        // null.
        return Preconditions.checkNotNull(module.bindOptions(impl), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideOptionsFactory create(LastStepModule module, Provider<LastStepPreparingPresenterImpl> provider) {
        return new ProvideOptionsFactory(module, provider);
    }

}
