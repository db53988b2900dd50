/*
 * Holds what the last-step screen graph is built from: the screen view, and a navigator created
 * once from it. The factories in this package read both through the getters. The two bind methods
 * only narrow a concrete presenter or router to the interface that consumers ask for.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPreparingView;
import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.ProgressStore;
import com.lorberia.workout100days.screens.activity_last_step_preparing.ScreenRouter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepRouter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.StepScreenFactory;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;

public final class LastStepPreparingModule {

  private final LastStepPreparingView view;

  private final SingleFragmentNavigator router;

  public LastStepPreparingModule(LastStepPreparingView view) {
    this.view = view;
    // The navigator is created once per module, so every getRouter call returns this same object.
    // It gets the view, the shared StepScreenFactory for turning tags into fragments, and the
    // R.id.container id.
    router = new SingleFragmentNavigator(view, StepScreenFactory.INSTANCE, R.id.container);
  }

  public final LastStepPreparingView getView() {
    return view;
  }

  public final ForwardingNavigator getRouter() {
    return router;
  }

  /**
   * Returns its argument unchanged as a ProgressStore, so a request for ProgressStore is answered
   * by the LastStepPresenter.
   */
  public final ProgressStore bindProgressStore(LastStepPresenter presenter) {
    return presenter;
  }

  /**
   * Same narrowing for routing: whoever asks for StepRouter receives the ScreenRouter passed in.
   */
  public final StepRouter bindStepRouter(ScreenRouter router) {
    return router;
  }
}
