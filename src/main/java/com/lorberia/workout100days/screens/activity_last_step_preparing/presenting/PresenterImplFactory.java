/*
 * Builds a LastStepPreparingPresenterImpl around a ForwardingNavigator taken from its provider.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterImplFactory implements Factory<LastStepPreparingPresenterImpl> {

  private final Provider<ForwardingNavigator> navigatorProvider;

  public PresenterImplFactory(Provider<ForwardingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static PresenterImplFactory create(Provider<ForwardingNavigator> navigatorProvider) {
    return new PresenterImplFactory(navigatorProvider);
  }

  @Override
  public LastStepPreparingPresenterImpl get() {
    // A new presenter is made on every call; it shares a navigator with other presenters only if
    // the provider returns one shared instance.
    return new LastStepPreparingPresenterImpl(navigatorProvider.get());
  }
}
