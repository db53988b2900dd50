/*
 * Builds a LastStepInteractorImpl from a result DAO, the app preferences and a network checker,
 * each taken from its provider at request time.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import app.prefs.AppPreferences;
import app.data.dao.result.ResultDao;
import app.network.NetworkChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<LastStepInteractorImpl> {
  private final Provider<ResultDao> resultDaoProvider;

  private final Provider<AppPreferences> settingsProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  public PresenterFactory(Provider<ResultDao> resultDaoProvider,
                          Provider<AppPreferences> settingsProvider,
                          Provider<NetworkChecker> networkCheckerProvider) {
    this.resultDaoProvider = resultDaoProvider;
    this.settingsProvider = settingsProvider;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  /**
   * Static creator equivalent to the constructor; it keeps the same argument order.
   */
  public static PresenterFactory create(Provider<ResultDao> resultDaoProvider, Provider<AppPreferences> settingsProvider, Provider<NetworkChecker> networkCheckerProvider) {
    return new PresenterFactory(resultDaoProvider, settingsProvider, networkCheckerProvider);
  }

  @Override
  public LastStepInteractorImpl get() {
    // Each call makes a new interactor and reads all three providers again, in DAO, preferences,
    // network-checker order to match the constructor.
    return new LastStepInteractorImpl(resultDaoProvider.get(), settingsProvider.get(), networkCheckerProvider.get());
  }
}
