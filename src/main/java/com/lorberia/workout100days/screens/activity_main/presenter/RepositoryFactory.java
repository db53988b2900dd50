/*
 * Dagger factory that builds a new SettingsLinksRouter on each get, wrapping a ForwardingNavigator
 * taken from its provider. The create method and the public constructor produce the same factory.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.navigation.ForwardingNavigator;

public final class RepositoryFactory implements Factory<SettingsLinksRouter> {
  private final Provider<ForwardingNavigator> navigatorProvider;
  public RepositoryFactory(Provider<ForwardingNavigator> p) {
    this.navigatorProvider = p;
  }
  
  @Override public SettingsLinksRouter get() {
    return new SettingsLinksRouter(
        navigatorProvider.get()
        );
  }
  
  public static RepositoryFactory create(
      Provider<ForwardingNavigator>  p
  ) {
    return new RepositoryFactory(p);
  }
}
