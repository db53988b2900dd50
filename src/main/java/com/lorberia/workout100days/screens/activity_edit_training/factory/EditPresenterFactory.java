/*
 * Dagger factory that builds a new TrainingListBuilder on each get, passing it the view that the
 * injected provider returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.factory;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class EditPresenterFactory implements Factory<TrainingListBuilder> {
  private final Provider<EditTrainingMvpView> viewProvider;

  public EditPresenterFactory(Provider<EditTrainingMvpView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TrainingListBuilder get() {
    // The provider is asked on every call rather than once at construction, so the view is
    // resolved per built object.
    return new TrainingListBuilder(viewProvider.get());
  }

  public static EditPresenterFactory create(Provider<EditTrainingMvpView> viewProvider) {
    return new EditPresenterFactory(viewProvider);
  }
}
