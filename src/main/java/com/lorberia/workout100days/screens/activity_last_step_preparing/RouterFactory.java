/*
 * Wraps a ForwardingNavigator in a ScreenRouter, taking the navigator from its provider at request
 * time.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterFactory implements Factory<ScreenRouter> {
  private final Provider<ForwardingNavigator> routerProvider;

  public RouterFactory(Provider<ForwardingNavigator> routerProvider) {
    this.routerProvider = routerProvider;
  }

  public static RouterFactory create(Provider<ForwardingNavigator> routerProvider) {
    return new RouterFactory(routerProvider);
  }

  @Override
  public ScreenRouter get() {
    // A new ScreenRouter is built on every call, around whatever navigator the provider returns at
    // that moment.
    return new ScreenRouter(routerProvider.get());
  }

}
