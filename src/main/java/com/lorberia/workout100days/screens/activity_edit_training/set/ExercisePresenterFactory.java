/*
 * Dagger factory that creates a fresh ExercisePresenter on each get(), giving it the
 * ForwardingNavigator its provider returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExercisePresenterFactory implements Factory<ExercisePresenter> {
  private final Provider<ForwardingNavigator> navigatorProvider;

  public ExercisePresenterFactory(Provider<ForwardingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ExercisePresenter get() {
    return new ExercisePresenter(navigatorProvider.get());
  }

  /**
   * Only stores the provider; the navigator is not fetched until get() is called.
   */
  public static ExercisePresenterFactory create(Provider<ForwardingNavigator> navigatorProvider) {
    return new ExercisePresenterFactory(navigatorProvider);
  }
}
