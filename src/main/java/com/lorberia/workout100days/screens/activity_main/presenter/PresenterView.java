package com.lorberia.workout100days.screens.activity_main.presenter;

import app.prefs.SettingsStore;

/**
 * Adds day, account and version queries on top of the full SettingsStore contract.
 */
public interface PresenterView extends SettingsStore {
  int getDayIndex();
  boolean isCompleted();
  f.c.b_2 observeDay();
  void resetProgress();
  String getDayTitle();
  String getDayDescription();
  f.c.b_2 observeProgress();
  String getVersionName();
}
