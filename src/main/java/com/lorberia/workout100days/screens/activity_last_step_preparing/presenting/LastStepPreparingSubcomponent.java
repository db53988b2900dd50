/*
 * Injection entry point that fills a LastStepPreparingFragment's members.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

public interface LastStepPreparingSubcomponent {

  void inject(LastStepPreparingFragment fragment);
}
