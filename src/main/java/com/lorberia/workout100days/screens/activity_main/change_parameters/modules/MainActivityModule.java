/*
 * Holds the screen's MainView and maps concrete classes onto the interfaces the change-parameters
 * screen depends on. Each provide method returns its argument unchanged under an interface type:
 * ProgressRepository as WorkoutRepository, MainPresenter as MainRouter, and ScreenLifecycleImpl as
 * ScreenLifecycle. The view is fixed at construction, so one module instance serves exactly one
 * view.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters.modules;

import com.lorberia.workout100days.screens.activity_main.change_parameters.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainRouter;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ProgressRepository;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl;
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainView;
import com.lorberia.workout100days.screens.activity_main.change_parameters.WorkoutRepository;

public final class MainActivityModule {
    private final MainView view;

    public MainActivityModule(MainView view) {
        this.view = view;
    }

    public final MainView getView() {
        return view;
    }

    public final WorkoutRepository provideWorkoutRepository(ProgressRepository workoutRepositoryImpl) {
        return workoutRepositoryImpl;
    }

    /**
     * The same MainPresenter object becomes the router, so router calls from the fragment reach
     * the presenter.
     */
    public final MainRouter provideRouter(MainPresenter presenter) {
        return presenter;
    }

    public final ScreenLifecycle provideLifecycle(ScreenLifecycleImpl lifecycle) {
        return lifecycle;
    }
}
