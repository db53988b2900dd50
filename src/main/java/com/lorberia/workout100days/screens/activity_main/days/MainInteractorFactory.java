/*
 * Creates a new DaysManager on each get() call. All six providers are resolved at that moment, and
 * their results are passed by position to the constructor. The field names do not follow the types
 * they hold: repositoryProvider supplies ItemDao and settingsProvider supplies StatsRepo, and the
 * rest follow the same pattern. Because of this, the argument order in get() is what has to match
 * the DaysManager constructor.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import app.prefs.AppPreferences;
import app.prefs.SettingsStore;
import app.db.dao.ItemDao;
import app.data.stats.StatsRepo;
import app.interactor.UserInfoService;
import app.data.repository.ActivityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainInteractorFactory implements Factory<DaysManager> {
  private final Provider<ItemDao> repositoryProvider;

  private final Provider<StatsRepo> settingsProvider;

  private final Provider<UserInfoService> databaseProvider;

  private final Provider<ActivityRepository> preferencesProvider;

  private final Provider<AppPreferences> analyticsProvider;

  private final Provider<SettingsStore> dataSourceProvider;

  public MainInteractorFactory(Provider<ItemDao> repositoryProvider,
      Provider<StatsRepo> settingsProvider, Provider<UserInfoService> databaseProvider,
      Provider<ActivityRepository> preferencesProvider,
      Provider<AppPreferences> analyticsProvider, Provider<SettingsStore> dataSourceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DaysManager get() {
    // Providers are read in this order: ItemDao, StatsRepo, UserInfoService, ActivityRepository,
    // AppPreferences, SettingsStore. Each yields whatever its provider returns at this call.
    return new DaysManager(repositoryProvider.get(), settingsProvider.get(), databaseProvider.get(), preferencesProvider.get(), analyticsProvider.get(), dataSourceProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same six providers in the same order.
   */
  public static MainInteractorFactory create(Provider<ItemDao> repositoryProvider,
      Provider<StatsRepo> settingsProvider, Provider<UserInfoService> databaseProvider,
      Provider<ActivityRepository> preferencesProvider,
      Provider<AppPreferences> analyticsProvider, Provider<SettingsStore> dataSourceProvider) {
    return new MainInteractorFactory(repositoryProvider, settingsProvider, databaseProvider, preferencesProvider, analyticsProvider, dataSourceProvider);
  }
}
