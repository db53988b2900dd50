/*
 * Supplies a ProgressStore by taking a LastStepPresenter from its provider and passing it through
 * LastStepPreparingModule.bindProgressStore, which returns that same presenter.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.di2;

import com.lorberia.workout100days.screens.activity_last_step_preparing.LastStepPresenter;
import com.lorberia.workout100days.screens.activity_last_step_preparing.ProgressStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModuleFactory implements Factory<ProgressStore> {
  private final LastStepPreparingModule module;

  private final Provider<LastStepPresenter> presenterProvider;

  public PresenterModuleFactory(LastStepPreparingModule module,
                                Provider<LastStepPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static so a presenter already in hand can be bound without a factory object. checkNotNull
   * fails with the given message on a null result, and otherwise returns the presenter unchanged.
   */
  public static ProgressStore bindProgressStore(LastStepPreparingModule instance, LastStepPresenter presenter) {
    return Preconditions.checkNotNull(instance.bindProgressStore(presenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModuleFactory create(LastStepPreparingModule module, Provider<LastStepPresenter> presenterProvider) {
    return new PresenterModuleFactory(module, presenterProvider);
  }

  @Override
  public ProgressStore get() {
    // Each call asks the presenter provider again, so two ProgressStore requests give the same
    // presenter only if that provider caches one.
    return bindProgressStore(module, presenterProvider.get());
  }
}
