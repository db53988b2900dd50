/*
 * Builds a new ActivityMainRouter on each get, wrapping whatever ForwardingNavigator the provider
 * returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterFactory implements Factory<ActivityMainRouter> {
  private final Provider<ForwardingNavigator> navigatorProvider;

  public RouterFactory(Provider<ForwardingNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static RouterFactory create(Provider<ForwardingNavigator> navigatorProvider) {
    return new RouterFactory(navigatorProvider);
  }

  @Override
  public ActivityMainRouter get() {
    // The navigator is fetched per call, so two routers share a navigator only if that provider is
    // scoped.
    return new ActivityMainRouter(navigatorProvider.get());
  }
}
