/*
 * Contract that PresenterImpl fulfils: SettingsStore plus a day index, a completion flag, login
 * and image strings, two Completable operations and a version name.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import app.prefs.SettingsStore;

public interface PresenterView extends SettingsStore {
  int getDayIndex();
  boolean isCompleted();
  io.reactivex.Completable observeDay();
  void resetProgress();
  String getImageUrl();
  String getLogin();
  io.reactivex.Completable observeProgress();
  String getVersionName();
}
