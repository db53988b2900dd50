/*
 * Dependency-injection factory that builds DayRepository objects, not ScreenPresenter ones. It
 * holds six providers: statistics, item storage, user info, app preferences, the activity
 * repository and the settings store. Each get() asks every one of them for an instance and passes
 * the results to DayRepository's constructor. The static create method only wraps the constructor.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.data.repository.ActivityRepository;
import app.data.stats.StatsRepo;
import app.db.dao.ItemDao;
import app.interactor.UserInfoService;
import app.prefs.AppPreferences;
import app.prefs.SettingsStore;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ScreenPresenterFactory implements Factory<DayRepository> {
  /**
   * The providers are stored without being resolved, so dependencies are fetched only when get()
   * runs.
   */
  private final Provider<StatsRepo> statsRepoProvider;

  private final Provider<ItemDao> itemDaoProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ActivityRepository> activityRepoProvider;

  private final Provider<SettingsStore> settingsDaoProvider;

  public ScreenPresenterFactory(Provider<StatsRepo> statsRepoProvider,
      Provider<ItemDao> itemDaoProvider, Provider<UserInfoService> userInfoServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<SettingsStore> settingsDaoProvider) {
    this.statsRepoProvider = statsRepoProvider;
    this.itemDaoProvider = itemDaoProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.activityRepoProvider = activityRepoProvider;
    this.settingsDaoProvider = settingsDaoProvider;
  }

  public static ScreenPresenterFactory create(Provider<StatsRepo> statsRepoProvider,
      Provider<ItemDao> itemDaoProvider, Provider<UserInfoService> userInfoServiceProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ActivityRepository> activityRepoProvider,
      Provider<SettingsStore> settingsDaoProvider) {
    return new ScreenPresenterFactory(statsRepoProvider, itemDaoProvider, userInfoServiceProvider, appPreferencesProvider, activityRepoProvider, settingsDaoProvider);
  }

  @Override
  public DayRepository get() {
    return new DayRepository(statsRepoProvider.get(), itemDaoProvider.get(), userInfoServiceProvider.get(), appPreferencesProvider.get(), activityRepoProvider.get(), settingsDaoProvider.get());
  }
}
