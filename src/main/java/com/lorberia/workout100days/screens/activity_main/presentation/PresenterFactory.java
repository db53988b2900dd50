/*
 * Builds a ProgressInteractorImpl from five dependencies, each drawn from its own provider. The
 * providers are only stored at construction and nothing is resolved until get, which pulls one
 * value from each and calls the constructor, so every get returns a new interactor. The static
 * create only forwards to the constructor.
 */
package com.lorberia.workout100days.screens.activity_main.presentation;

import app.prefs.AppPreferences;
import app.data.dao.result.ResultDao;
import app.interactor.UserInfoService;
import app.data.repository.ActivityRepository;
import app.network.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<ProgressInteractorImpl> {
  private final Provider<ResultDao> resultDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public PresenterFactory(
      Provider<ResultDao> resultDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    this.resultDaoProvider = resultDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  public static PresenterFactory create(Provider<ResultDao> resultDaoProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<NetworkChecker> networkCheckerProvider) {
    return new PresenterFactory(resultDaoProvider, appPreferencesProvider, activityRepositoryProvider, userInfoServiceProvider, networkCheckerProvider);
  }

  @Override
  public ProgressInteractorImpl get() {
    // The five values go in the constructor's parameter order: result DAO, preferences, activity
    // repository, user info service, network checker. Each provider is asked again on every call,
    // so any that is unscoped yields a fresh dependency for each new interactor.
    return new ProgressInteractorImpl(resultDaoProvider.get(), appPreferencesProvider.get(), activityRepositoryProvider.get(), userInfoServiceProvider.get(), networkCheckerProvider.get());
  }
}
