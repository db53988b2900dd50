/*
 * Module that holds the hosting ActivityView and binds three interfaces to concrete classes:
 * PresenterImpl as PresenterView, SettingsPresenter as CounterSource, and SettingsLinksRouter as
 * SettingsRouter. Each provide method returns its argument unchanged, so code that asks for the
 * interface receives that same object.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.ActivityView;
import com.lorberia.workout100days.screens.activity_main.presenter.CounterSource;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterImpl;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterView;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsLinksRouter;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsPresenter;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsRouter;

public final class ActivityModule {

    /**
     * Set once in the constructor and not checked for null here; ProvideActivityFactory checks it
     * when it hands the value out.
     */
    private final ActivityView activity;

    public ActivityModule(ActivityView activity) {
        this.activity = activity;
    }

    public final PresenterView provideCoordinator(PresenterImpl settingsPresenter) {
        return settingsPresenter;
    }

    public final CounterSource provideState(SettingsPresenter settingsPresenter) {
        return settingsPresenter;
    }

    public final SettingsRouter provideScreen(SettingsLinksRouter settingsRouter) {
        return settingsRouter;
    }

    public final ActivityView getActivity() {
        return activity;
    }

}
