/*
 * Dagger factory that supplies the screen's EditTrainingMvpView by reading it from an
 * EditTrainingModule, failing fast if the module holds null.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<EditTrainingMvpView> {
  private final EditTrainingModule module;

  public ActivityFactory(EditTrainingModule module) {
    this.module = module;
  }

  @Override
  public EditTrainingMvpView get() {
    return provideActivity(module);
  }

  public static ActivityFactory create(EditTrainingModule module) {
    return new ActivityFactory(module);
  }

  /**
   * Returns the module's view unchanged; checkNotNull throws a NullPointerException with this
   * message if the module was built with a null activity.
   */
  public static EditTrainingMvpView provideActivity(EditTrainingModule module) {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
