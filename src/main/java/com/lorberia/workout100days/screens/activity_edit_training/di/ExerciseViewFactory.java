/*
 * Dagger factory for the EditTrainingModel binding. get() asks its provider for an
 * EditTrainingModelImpl and hands it to EditTrainingModule.provideModel, which returns the same
 * object typed as the interface. Whether the model is shared or recreated is decided by the
 * provider given to create.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModel;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingModelImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExerciseViewFactory implements Factory<EditTrainingModel> {
  private final EditTrainingModule module;

  private final Provider<EditTrainingModelImpl> exerciseModelProvider;

  public ExerciseViewFactory(EditTrainingModule module,
      Provider<EditTrainingModelImpl> exerciseModelProvider) {
    this.module = module;
    this.exerciseModelProvider = exerciseModelProvider;
  }

  @Override
  public EditTrainingModel get() {
    return provideExerciseView(module, exerciseModelProvider.get());
  }

  public static ExerciseViewFactory create(EditTrainingModule module,
      Provider<EditTrainingModelImpl> exerciseModelProvider) {
    return new ExerciseViewFactory(module, exerciseModelProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNull only when the supplied model is null, since
   * provideModel returns its argument unchanged.
   */
  public static EditTrainingModel provideExerciseView(EditTrainingModule module,
      EditTrainingModelImpl exerciseModel) {
    return Preconditions.checkNotNull(module.provideModel(exerciseModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
