/*
 * Static setters that write the presenter and the event helper straight into a TrainingsFragment's
 * fields. The instance method injectMembers does nothing, so these setters are the only way shown
 * to fill those fields.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.data.stats.SessionUpdater;
import dagger.MembersInjector;

@SuppressWarnings("all")
public final class ScreenMembersInjector implements MembersInjector<TrainingsFragment> {

  public static void injectPresenter(TrainingsFragment instance, ScreenDataListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventHelper(TrainingsFragment instance,
      SessionUpdater eventHelper) {
    instance.eventHelper = eventHelper;
  }

  // Injection is done through injectPresenter and injectEventHelper.
  @Override
  public void injectMembers(TrainingsFragment instance) {
  }
}
