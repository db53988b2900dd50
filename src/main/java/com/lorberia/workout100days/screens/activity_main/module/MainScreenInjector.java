/*
 * Declares a single inject operation that receives a TrainingsFragment and returns nothing.
 */
package com.lorberia.workout100days.screens.activity_main.module;

import com.lorberia.workout100days.screens.activity_main.day.TrainingsFragment;

public interface MainScreenInjector {

    void inject(TrainingsFragment trainingsFragment);
}
