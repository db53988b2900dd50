/*
 * Exposes MainActivityModule.provideWorkoutRepository as a Dagger factory for WorkoutRepository.
 * get() resolves a ProgressRepository from the provider and passes it, with the stored module, to
 * the static provideWorkoutRepository. That method calls the module, which returns the same object
 * typed as WorkoutRepository, and null-checks the result.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.ProgressRepository;
import com.lorberia.workout100days.screens.activity_main.change_parameters.WorkoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideWorkoutRepositoryFactory implements Factory<WorkoutRepository> {
    private final MainActivityModule module;

    private final Provider<ProgressRepository> provider;

    public MainActivityModule_ProvideWorkoutRepositoryFactory(MainActivityModule module, Provider<ProgressRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public WorkoutRepository get() {
        return provideWorkoutRepository(module, provider.get());
    }

    public static WorkoutRepository provideWorkoutRepository(MainActivityModule module, ProgressRepository workoutRepository) {
        // If the provider yields null, the module passes that null back and this check throws a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideWorkoutRepository(workoutRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideWorkoutRepositoryFactory create(com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule module, Provider<ProgressRepository> provider) {
        return new com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule_ProvideWorkoutRepositoryFactory(module, provider);
    }
}
