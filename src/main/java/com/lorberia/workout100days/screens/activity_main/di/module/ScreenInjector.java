/*
 * Declares the hook that fills the injected members of a HomeFragment.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.HomeFragment;

public interface ScreenInjector {
    void inject(HomeFragment view);
}
