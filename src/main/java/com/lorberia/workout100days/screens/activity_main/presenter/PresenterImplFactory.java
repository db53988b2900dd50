/*
 * Dagger factory that constructs a new PresenterImpl on each get, taking one instance from each of
 * its five providers in the order the PresenterImpl constructor expects. The factory holds the
 * providers rather than their values, so each get queries them again, and any sharing depends on
 * their own scoping.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import app.interactor.UserInfoService;
import app.prefs.AppPreferences;
import app.prefs.SettingsStore;
import app.db.DatabaseHelper;
import app.data.stats.StatsRepo;

public final class PresenterImplFactory implements Factory<PresenterImpl> {
  private final Provider<StatsRepo> repositoryProvider;
  private final Provider<AppPreferences> storeProvider;
  /**
   * Supplies the DatabaseHelper passed as the third constructor argument.
   */
  private final Provider<DatabaseHelper> timerProvider;
  /**
   * Supplies the UserInfoService passed as the fourth constructor argument.
   */
  private final Provider<UserInfoService> storageProvider;
  private final Provider<SettingsStore> settingsProvider;
  public PresenterImplFactory(Provider<StatsRepo> p1, Provider<AppPreferences> p2, Provider<DatabaseHelper> p3, Provider<UserInfoService> p4, Provider<SettingsStore> p5) {
    this.repositoryProvider = p1;
    this.storeProvider = p2;
    this.timerProvider = p3;
    this.storageProvider = p4;
    this.settingsProvider = p5;
  }
  
  @Override public PresenterImpl get() {
    return new PresenterImpl(
        repositoryProvider.get(),
      storeProvider.get(),
      timerProvider.get(),
      storageProvider.get(),
      settingsProvider.get()
        );
  }
  
  public static PresenterImplFactory create(
        Provider<StatsRepo> p1
    , Provider<AppPreferences> p2
    , Provider<DatabaseHelper> p3
      , Provider<UserInfoService>  p4
    , Provider<SettingsStore> p5
  ) {
    return new PresenterImplFactory(p1, p2, p3, p4, p5);
  }
}
