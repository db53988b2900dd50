/*
 * Dependency-injection factory that wraps whatever ForwardingNavigator its provider supplies in a
 * NavigatorImpl.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.navigation.ForwardingNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class NavigatorFactory implements Factory<NavigatorImpl> {
  private final Provider<ForwardingNavigator> delegateProvider;

  public NavigatorFactory(Provider<ForwardingNavigator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  public static NavigatorFactory create(Provider<ForwardingNavigator> delegateProvider) {
    return new NavigatorFactory(delegateProvider);
  }

  @Override
  public NavigatorImpl get() {
    return new NavigatorImpl(delegateProvider.get());
  }
}
