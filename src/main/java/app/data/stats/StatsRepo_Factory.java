/*
 * Dagger Factory that returns a new DayCounter on every get(), built from whatever AppPreferences
 * its provider supplies at that moment; create() is a static shorthand for the constructor.
 */
package app.data.stats;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepo_Factory implements Factory<DayCounter> {
  private final Provider<AppPreferences> preferencesProvider;

  public StatsRepo_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DayCounter get() {
    return new DayCounter(preferencesProvider.get());
  }

  public static StatsRepo_Factory create(Provider<AppPreferences> preferencesProvider) {
    return new StatsRepo_Factory(preferencesProvider);
  }
}
