package com.lorberia.workout100days.screens.activity_main.day;

import app.data.stats.SessionUpdater;
import e.b_2;

/**
 * Assigns fields directly; values are stored exactly as given, null included.
 */
@SuppressWarnings("all")
public final class ScreenMembersInjector implements b_2<TrainingsFragment> {

  public static void injectPresenter(TrainingsFragment instance, ScreenDataListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectEventHelper(TrainingsFragment instance,
      SessionUpdater eventHelper) {
    instance.eventHelper = eventHelper;
  }
}
