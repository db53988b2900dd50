package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.data.stats.SessionUpdater;

/**
 * Static helpers write straight into the fragment's fields, so those fields must stay visible to
 * this package.
 */
public final class TrainingEditFragmentMembersInjector implements dagger.MembersInjector<TrainingsPreviewFragment> {

  /**
   * The editor lands in the field named presenter, not in a field named after the parameter.
   */
  public static void injectEditView(TrainingsPreviewFragment instance, TrainingEditView editor) {
    instance.presenter = editor;
  }

  /**
   * The settings object is stored in the field named eventHelper.
   */
  public static void injectTrainingSettings(TrainingsPreviewFragment instance, SessionUpdater trainingSettings) {
    instance.eventHelper = trainingSettings;
  }
}
