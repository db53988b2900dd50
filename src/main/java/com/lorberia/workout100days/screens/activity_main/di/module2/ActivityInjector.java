/*
 * Injection entry point that fills in the dependencies of a SettingsFragment.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.SettingsFragment;

public interface ActivityInjector {

    void inject(SettingsFragment fragment);
}
