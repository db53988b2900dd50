/*
 * Builds a new RestPreferencesWrapper on every get around whatever SettingsStore the provider
 * returns at that call, caching nothing; create is a static form of the constructor.
 */
package com.lorberia.workout100days.screens.activity_rest;

import app.prefs.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestPreferencesFactory implements Factory<RestPreferencesWrapper> {
  private final Provider<SettingsStore> delegeteProvider;

  public RestPreferencesFactory(Provider<SettingsStore> delegeteProvider) {
    this.delegeteProvider = delegeteProvider;
  }

  @Override
  public RestPreferencesWrapper get() {
    return new RestPreferencesWrapper(delegeteProvider.get());
  }

  public static RestPreferencesFactory create(
      Provider<SettingsStore> delegeteProvider) {
    return new RestPreferencesFactory(delegeteProvider);
  }
}
