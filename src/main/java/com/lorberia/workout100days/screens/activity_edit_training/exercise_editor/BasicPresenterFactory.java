/*
 * Dagger factory that builds a new BasicPresenter on every get(), wrapping whatever
 * ForwardingNavigator its provider returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

import app.navigation.ForwardingNavigator;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicPresenterFactory implements Factory<BasicPresenter> {
  private final Provider<ForwardingNavigator> navigatorProvider;

  public BasicPresenterFactory(Provider<ForwardingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public BasicPresenter get() {
    // Nothing is cached here, so two calls give two presenters, though they may share one
    // navigator.
    return new BasicPresenter(navigatorProvider.get());
  }

  public static BasicPresenterFactory create(Provider<ForwardingNavigator> navigatorProvider) {
    return new BasicPresenterFactory(navigatorProvider);
  }
}
