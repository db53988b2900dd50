/*
 * Binds the main-screen types for injection: the constructor captures one MainView, provideRouter
 * hands that same object back, and the other three methods return their argument unchanged under
 * an interface type. Each provider factory in this package calls exactly one of these methods.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.ActivityNavigator;
import com.lorberia.workout100days.screens.activity_main.days.DaysManager;
import com.lorberia.workout100days.screens.activity_main.days.MainContract;
import com.lorberia.workout100days.screens.activity_main.days.MainNavigator;
import com.lorberia.workout100days.screens.activity_main.days.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.days.MainView;
import com.lorberia.workout100days.screens.activity_main.days.MainViewModel;

public final class ActivityMainModule {

    /**
     * Set once at construction; provideRouter returns this same instance on every call.
     */
    private final MainView view;

    public ActivityMainModule(MainView view) {
        this.view = view;
    }

    public final MainViewModel provideView(DaysManager viewModel) {
        return viewModel;
    }

    public final MainContract provideState(MainPresenter state) {
        return state;
    }

    public final MainNavigator provideRouterState(ActivityNavigator state) {
        return state;
    }

    public final MainView provideRouter() {
        return view;
    }

}
