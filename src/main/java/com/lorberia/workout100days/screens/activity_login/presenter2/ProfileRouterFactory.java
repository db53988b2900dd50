/*
 * Dagger factory that builds a new ProfileRouterImpl around whatever ForwardingNavigator its
 * provider returns.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import dagger.internal.Factory;
import app.navigation.ForwardingNavigator;

public final class ProfileRouterFactory implements Factory<ProfileRouterImpl> {
  private final javax.inject.Provider<ForwardingNavigator> navigator;

  public ProfileRouterFactory(javax.inject.Provider<ForwardingNavigator> navigator) {
    this.navigator = navigator;
  }

  @Override
  public ProfileRouterImpl get() {
    // The navigator is resolved on every get(), so routers share a navigator only if the provider
    // returns the same one.
    return new ProfileRouterImpl(navigator.get());
  }

  public static ProfileRouterFactory create(
      javax.inject.Provider<ForwardingNavigator> navigator) {
    return new ProfileRouterFactory(navigator);
  }
}
