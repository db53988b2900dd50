/*
 * Callback for opening a step screen chosen by a tag and a position.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

public interface StepRouter {

  void openStep(String tag, int position);

}
