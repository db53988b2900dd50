/*
 * Holds the main screen's bindings and owns its navigator: the constructor builds one TabNavigator
 * from the view, ScreenFactory.instance and the mainContainer view id. MainRouterFactory exposes
 * that navigator as ForwardingNavigator, RouterNavigator wraps it, and bindNavigator and
 * bindPresenter return their arguments typed as MainNavigator and MainPresenter.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.MainNavigator;
import com.lorberia.workout100days.screens.activity_main.MainPresenterImpl;
import com.lorberia.workout100days.screens.activity_main.MainPresenter;
import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.RouterNavigator;
import com.lorberia.workout100days.screens.activity_main.ScreenFactory;

import app.navigation.ForwardingNavigator;
import app.navigation.TabNavigator;

public final class MainModule {
    private final MainView view;
    private final TabNavigator cicerone;

    public MainModule(MainView view) {
        this.view = view;
        // Created once per module, so every getRouter call returns this same TabNavigator, and
        // fragments built by ScreenFactory are placed in mainContainer.
        cicerone = new TabNavigator(
                view,
                ScreenFactory.instance,
                R.id.mainContainer
        );
    }


    public final MainPresenter bindPresenter(MainPresenterImpl presenter) {
        return presenter;
    }


    public final MainNavigator bindNavigator(RouterNavigator navigator) {
        return navigator;
    }


    public final ForwardingNavigator getRouter() {
        return cicerone;
    }

    public final MainView getView() {
        return view;
    }

}
