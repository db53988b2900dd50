/*
 * Exposes an observable Progress list, an enabled flag and a count, given to ProgressPresenter.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

import app.progress.model.Progress;

import java.util.List;

public interface ActivityMainViewState {
  io.reactivex.Observable<List<Progress>> observeItems();

  boolean isEnabled();

  int getCount();
}
