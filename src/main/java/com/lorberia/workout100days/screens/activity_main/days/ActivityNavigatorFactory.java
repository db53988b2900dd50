/*
 * Builds a fresh ActivityNavigator on each get() call and reads the ForwardingNavigator from the
 * provider at that moment rather than at construction.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityNavigatorFactory implements Factory<ActivityNavigator> {
  private final Provider<ForwardingNavigator> provider;

  public ActivityNavigatorFactory(Provider<ForwardingNavigator> provider) {
    this.provider = provider;
  }

  @Override
  public ActivityNavigator get() {
    return new ActivityNavigator(provider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static ActivityNavigatorFactory create(Provider<ForwardingNavigator> provider) {
    return new ActivityNavigatorFactory(provider);
  }
}
