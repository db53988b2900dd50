/*
 * Builds a TrainingSetPresenter around an EditTrainingMvpView, asking the provider for the view on
 * each get(), so no presenter is kept here.
 */
package com.lorberia.workout100days.screens.activity_edit_training.sets;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingListPresenterFactory implements Factory<TrainingSetPresenter> {
  private final Provider<EditTrainingMvpView> editorProvider;

  public TrainingListPresenterFactory(Provider<EditTrainingMvpView> editorProvider) {
    this.editorProvider = editorProvider;
  }

  @Override
  public TrainingSetPresenter get() {
    return new TrainingSetPresenter(editorProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is not queried until get().
   */
  public static TrainingListPresenterFactory create(Provider<EditTrainingMvpView> editorProvider) {
    return new TrainingListPresenterFactory(editorProvider);
  }
}
