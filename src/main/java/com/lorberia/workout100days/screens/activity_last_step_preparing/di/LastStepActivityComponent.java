/*
 * Declares the injection entry point that fills a LastStepPreparingFragment's injected members.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di;

import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingFragment;

public interface LastStepActivityComponent {

    void inject(LastStepPreparingFragment fragment);

}
