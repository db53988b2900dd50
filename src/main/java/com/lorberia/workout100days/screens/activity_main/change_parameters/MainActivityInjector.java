/*
 * Declares the single entry point that injects a ChangeParametersFragment's dependencies.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

public interface MainActivityInjector {
    void inject(ChangeParametersFragment activity);
}
