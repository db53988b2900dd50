/*
 * Fills two fields of a TrainingsPreviewFragment. injectMembers takes one value from each provider
 * and hands it to the matching static setter, which assigns the field directly. The setters can
 * also be called on their own with a ready value.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.data.stats.SessionUpdater;

public final class TrainingEditFragmentMembersInjector implements dagger.MembersInjector<TrainingsPreviewFragment> {
  private final javax.inject.Provider<TrainingEditView> editViewProvider;
  private final javax.inject.Provider<SessionUpdater> trainingSettingsProvider;

  public TrainingEditFragmentMembersInjector(javax.inject.Provider<TrainingEditView> editViewProvider,
      javax.inject.Provider<SessionUpdater> trainingSettingsProvider) {
    this.editViewProvider = editViewProvider;
    this.trainingSettingsProvider = trainingSettingsProvider;
  }

  @Override
  public void injectMembers(TrainingsPreviewFragment instance) {
    injectEditView(instance, editViewProvider.get());
    injectTrainingSettings(instance, trainingSettingsProvider.get());
  }

  public static void injectEditView(TrainingsPreviewFragment instance, TrainingEditView editor) {
    // A TrainingEditView goes into the field named presenter.
    instance.presenter = editor;
  }

  public static void injectTrainingSettings(TrainingsPreviewFragment instance, SessionUpdater trainingSettings) {
    // The SessionUpdater goes into the field named eventHelper.
    instance.eventHelper = trainingSettings;
  }
}
