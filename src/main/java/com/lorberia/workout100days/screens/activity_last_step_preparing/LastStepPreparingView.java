/*
 * Screen contract for the last-step presenter: show the step message and report a screen tag and a
 * step count.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import app.ui.base.ScreenView;

public interface LastStepPreparingView extends ScreenView {

  void showStepMessage();

  String getScreenTag();

  int getStepCount();
}
