/*
 * The open methods match MainNavigator's tab methods name for name; start has no navigator
 * counterpart.
 */
package com.lorberia.workout100days.screens.activity_main;

/**
 * Presenter of the main screen; each open method shows one tab.
 */
public interface MainPresenter {

    void start();

    void openHome();

    void openArticles();

    void openTrainings();

    void openProgress();

    void openSettings();
}
