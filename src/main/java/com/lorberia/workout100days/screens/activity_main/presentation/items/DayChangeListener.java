/*
 * Callback interface through which the day items report a changed integer value for start day, end
 * day, repeat, minutes and step.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.items;

public interface DayChangeListener {
  void onStartDayChanged(int param);
  void onEndDayChanged(int param);
  void onRepeatChanged(int param);
  void onMinutesChanged(int param);
  void onStepChanged(int param);
}
