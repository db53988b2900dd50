/*
 * Holds one ScreenView for the activity and binds concrete classes to the interface types the rest
 * of the screen asks for. Each provide method returns its argument unchanged, so the interface and
 * the concrete object are the same instance. The Provide*Factory classes call these methods and
 * turn a null result into an exception.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.day.ActivityNavigator;
import com.lorberia.workout100days.screens.activity_main.day.DayPresenter;
import com.lorberia.workout100days.screens.activity_main.days.DaysManager;
import com.lorberia.workout100days.screens.activity_main.day.NavigatorImpl;
import com.lorberia.workout100days.screens.activity_main.day.ScreenDataListener;
import com.lorberia.workout100days.screens.activity_main.day.ScreenPresenter;
import com.lorberia.workout100days.screens.activity_main.day.ScreenView;
import com.lorberia.workout100days.screens.activity_main.list.DayItemMapper;
import com.lorberia.workout100days.screens.activity_main.list.ListPresenter;

public final class ActivityModule {

    /**
     * Final and returned as-is by getActivity; a null passed to the constructor is caught only
     * later, when ProvideActivityFactory checks it.
     */
    private final ScreenView activity;

    public ActivityModule(ScreenView activity) {
        this.activity = activity;
    }

    public final ScreenPresenter provideView(DaysManager injector) {
        return injector;
    }

    public final ScreenDataListener provideRouter(DayPresenter injector) {
        return injector;
    }

    public final ActivityNavigator provideModel(NavigatorImpl injector) {
        return injector;
    }

    public final ScreenView getActivity() {
        return activity;
    }

    public final ListPresenter providePresenter(DayItemMapper presenter) {
        return presenter;
    }
}
