/*
 * Supplies SettingsStoreImpl instances to the dependency-injection graph, wrapping an
 * AppPreferences from its provider.
 */
package app.prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<SettingsStoreImpl> {
  private final Provider<AppPreferences> preferencesProvider;

  public SettingsStoreFactory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static SettingsStoreFactory create(Provider<AppPreferences> preferencesProvider) {
    return new SettingsStoreFactory(preferencesProvider);
  }

  @Override
  public SettingsStoreImpl get() {
    // Each call returns a new SettingsStoreImpl around whatever AppPreferences the provider gives.
    return new SettingsStoreImpl(preferencesProvider.get());
  }
}
