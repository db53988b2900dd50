/*
 * Dagger factory for the EditTrainingNavigator binding. Each get() takes an EditTrainingRouter
 * from its provider and passes it through EditTrainingModule.provideNavigator, which returns the
 * router typed as the interface.
 */
package com.lorberia.workout100days.screens.activity_edit_training.di;

import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingNavigator;
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalFactory implements Factory<EditTrainingNavigator> {
  private final EditTrainingModule module;

  private final Provider<EditTrainingRouter> routerProvider;

  public LocalFactory(EditTrainingModule module,
      Provider<EditTrainingRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public EditTrainingNavigator get() {
    return provideLocal(module, routerProvider.get());
  }

  public static LocalFactory create(EditTrainingModule module,
      Provider<EditTrainingRouter> routerProvider) {
    return new LocalFactory(module, routerProvider);
  }

  /**
   * The router comes back unchanged, so the null check fails only for a null router, and the
   * module builds nothing here.
   */
  public static EditTrainingNavigator provideLocal(EditTrainingModule module,
      EditTrainingRouter router) {
    return Preconditions.checkNotNull(module.provideNavigator(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
