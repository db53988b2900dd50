/*
 * Actions the last-step screen can request: open an article by title, open the parameters or
 * photos step, or move on.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

public interface LastStepPreparingPresenter {

  void openArticle(String articleTitle);

  void openChangeParameters();

  void openChangePhotos();

  void next();

}
