/*
 * Builds a new RestNavigator on every get, wrapping whatever ForwardingNavigator the delegate
 * provider returns at that call; no instance is cached, and create is a static form of the
 * constructor.
 */
package com.lorberia.workout100days.screens.activity_rest;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestNavigatorFactory implements Factory<RestNavigator> {
  private final Provider<ForwardingNavigator> delegateProvider;

  public RestNavigatorFactory(Provider<ForwardingNavigator> delegateProvider) {
    this.delegateProvider = delegateProvider;
  }

  @Override
  public RestNavigator get() {
    return new RestNavigator(delegateProvider.get());
  }

  public static RestNavigatorFactory create(
      Provider<ForwardingNavigator> delegateProvider) {
    return new RestNavigatorFactory(delegateProvider);
  }
}
