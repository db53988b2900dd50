/*
 * Builds a new RestPresenterImpl on every get from three providers: the screen, the preferences
 * and the dependencies, which RestNavigator can supply because it implements RestDependencies.
 * Nothing is cached, so each call asks every provider again.
 */
package com.lorberia.workout100days.screens.activity_rest;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestViewModelFactory implements Factory<RestPresenterImpl> {
  private final Provider<RestScreen> screenProvider;

  private final Provider<RestPreferences> preferencesProvider;

  private final Provider<RestDependencies> dependenciesProvider;

  public RestViewModelFactory(
      Provider<RestScreen> screenProvider,
          Provider<RestPreferences> preferencesProvider,
          Provider<RestDependencies> dependenciesProvider
      ) {
    this.screenProvider = screenProvider;
    this.preferencesProvider = preferencesProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public RestPresenterImpl get() {
    // Java evaluates these arguments left to right, so if the screen or preferences provider
    // throws, the later providers are never asked and no presenter is built.
    return new RestPresenterImpl(screenProvider.get(), preferencesProvider.get(), dependenciesProvider.get());
  }

  public static RestViewModelFactory create(
      Provider<RestScreen> screenProvider,
          Provider<RestPreferences> preferencesProvider,
          Provider<RestDependencies> dependenciesProvider
      ) {
    return new RestViewModelFactory(screenProvider, preferencesProvider, dependenciesProvider);
  }
}
