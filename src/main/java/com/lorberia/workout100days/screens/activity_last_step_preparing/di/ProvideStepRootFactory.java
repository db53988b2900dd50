/*
 * Dagger factory that returns the LastStepView stored in LastStepModule and has no other
 * dependency, so every get yields the same view reference.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStepRootFactory implements Factory<LastStepView> {

    private final LastStepModule module;

    public ProvideStepRootFactory(LastStepModule module) {
        this.module = module;
    }

    @Override
    public LastStepView get() {
        return provideRoot(module);
    }

    public static LastStepView provideRoot(LastStepModule module) {
        // A module built with a null root makes this throw NullPointerException on the first get.
        return Preconditions.checkNotNull(module.getRoot(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProvideStepRootFactory create(LastStepModule module) {
        return new ProvideStepRootFactory(module);
    }
}
