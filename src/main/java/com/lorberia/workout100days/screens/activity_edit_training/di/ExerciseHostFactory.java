/*
 * Dagger factory for the EditTrainingView binding. Each get() pulls an EditTrainingPresenter from
 * its provider and passes it through EditTrainingModule.provideView, which returns that same
 * presenter. Whether the presenter is fresh or shared depends on the provider given to create, not
 * on this class.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseHostFactory implements Factory<EditTrainingView> {
  private final EditTrainingModule module;

  private final Provider<EditTrainingPresenter> exercisePresenterProvider;

  public ExerciseHostFactory(EditTrainingModule module,
      Provider<EditTrainingPresenter> exercisePresenterProvider) {
    this.module = module;
    this.exercisePresenterProvider = exercisePresenterProvider;
  }

  @Override
  public EditTrainingView get() {
    return provideExerciseHost(module, exercisePresenterProvider.get());
  }

  public static ExerciseHostFactory create(EditTrainingModule module,
      Provider<EditTrainingPresenter> exercisePresenterProvider) {
    return new ExerciseHostFactory(module, exercisePresenterProvider);
  }

  /**
   * checkNotNull throws a NullPointerException only when the supplied presenter is null, because
   * provideView returns its argument as is.
   */
  public static EditTrainingView provideExerciseHost(EditTrainingModule module,
      EditTrainingPresenter exercisePresenter) {
    return Preconditions.checkNotNull(module.provideView(exercisePresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
