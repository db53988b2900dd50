package com.lorberia.workout100days.screens.activity_main.presenter;

import app.prefs.SettingsStore;

/**
 * Adds day, account and version queries on top of the full SettingsStore contract.
 */
public interface PresenterView extends SettingsStore {
  int getDayIndex();
  boolean isCompleted();
  io.reactivex.Completable observeDay();
  void resetProgress();
  String getDayTitle();
  String getDayDescription();
  io.reactivex.Completable observeProgress();
  String getVersionName();
  void setDayIndex(int day);
  void setPreviousDayIndex(int day);
  void setLastAppliedDate(String date);
  void setDay22Completed(boolean value);
  void setDay22Unlocked(boolean value);
  void setDay43Completed(boolean value);
  void setDay43Unlocked(boolean value);
  boolean getCommonWorkout();
  void setCommonWorkout(boolean enabled);
  boolean getMaxNotifications();
  void setMaxNotifications(boolean enabled);
  String getTrainingTime();
  void setTrainingTime(String time);
  int getRestTime();
  void setRestTime(int seconds);
  boolean getNotificationSound();
  void setNotificationSound(boolean enabled);
  boolean getNotificationVibration();
  void setNotificationVibration(boolean enabled);
}
