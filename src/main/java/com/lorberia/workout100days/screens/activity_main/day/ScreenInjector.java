/*
 * Injection entry point that fills in the dependencies of a TrainingsFragment.
 */
package com.lorberia.workout100days.screens.activity_main.day;

public interface ScreenInjector {

    void inject(TrainingsFragment fragment);
}
