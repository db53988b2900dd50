/*
 * Declarations only: isNetworkAvailable is the one query that returns a result. Every action takes
 * no argument, so any data an action needs must be held by the implementation.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

/**
 * Actions of the last preparing step: the three articles, the parameters and photos, sharing and
 * going on to the program.
 */
public interface LastStepPresenterContract {

  boolean isNetworkAvailable();

  void next();

  void shareOnVk();

  void onFillParametersClicked();

  void onFillPhotosClicked();

  void onFacebookShare();

  void onAimsClicked();

  void onOrganizationClicked();

  void onAboutClicked();
}
