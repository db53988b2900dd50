package app.data.stats;

import app.prefs.AppPreferences;

import e.c.c_2;

import javax.inject.Provider;

/**
 * This builds a DayCounter, not a StatsRepo: a new one from the current AppPreferences on every
 * get()
 */
public final class StatsRepo_Factory implements c_2<DayCounter> {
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
