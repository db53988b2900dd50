/*
 * Builds MainPresenter objects for Dagger from three providers: view, repository and lifecycle.
 * get() defers to the static provideInstance, which asks each provider once and passes the results
 * to the constructor in that order. Because provideInstance calls new each time, every get() call
 * returns a new MainPresenter. create only wraps the providers in a factory and resolves none of
 * them.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<MainView> view;

    private final Provider<WorkoutRepository> repository;

    private final Provider<ScreenLifecycle> lifecycle;

    public MainPresenter_Factory(Provider<MainView> view, Provider<WorkoutRepository> repository, Provider<ScreenLifecycle> lifecycle) {
        this.view = view;
        this.repository = repository;
        this.lifecycle = lifecycle;
    }

    @Override
    public MainPresenter get() {
        return provideInstance(view, repository, lifecycle);
    }

    public static MainPresenter provideInstance(Provider<MainView> view, Provider<WorkoutRepository> repository, Provider<ScreenLifecycle> lifecycle) {
        return new MainPresenter(view.get(), repository.get(), lifecycle.get());
    }

    public static com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter_Factory create(Provider<MainView> view, Provider<WorkoutRepository> repository, Provider<ScreenLifecycle> lifecycle) {
        return new com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter_Factory(view, repository, lifecycle);
    }
}
