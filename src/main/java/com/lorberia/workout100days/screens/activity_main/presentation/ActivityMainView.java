/*
 * Opens the progress or photos page; ActivityMainRouter builds each key.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

public interface ActivityMainView {
  void showProgressPage(int pageType);

  void showPhotosPage(int pageType);
}
