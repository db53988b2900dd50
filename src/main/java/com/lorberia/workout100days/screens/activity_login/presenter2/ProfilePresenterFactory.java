/*
 * Dagger factory that builds a new AuthRepositoryImpl from four providers. Each get() resolves
 * every provider and passes the values to the constructor. Nothing is cached between calls.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import dagger.internal.Factory;
import app.interactor.UserInfoService;
import app.interactor.WorkoutApi;
import app.data.repository2.WorkoutDetailsQuery;
import app.prefs.AppPreferences;

public final class ProfilePresenterFactory implements Factory<AuthRepositoryImpl> {
  private final javax.inject.Provider<AppPreferences> appPreferences;

  private final javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery;

  private final javax.inject.Provider<UserInfoService> userInfoService;

  private final javax.inject.Provider<WorkoutApi> workoutApi;

  public ProfilePresenterFactory(
      javax.inject.Provider<AppPreferences> appPreferences,
      javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery,
      javax.inject.Provider<UserInfoService> userInfoService,
      javax.inject.Provider<WorkoutApi> workoutApi) {
    this.appPreferences = appPreferences;
    this.workoutDetailsQuery = workoutDetailsQuery;
    this.userInfoService = userInfoService;
    this.workoutApi = workoutApi;
  }

  @Override
  public AuthRepositoryImpl get() {
    // Argument order is AppPreferences, WorkoutDetailsQuery, UserInfoService, WorkoutApi. It
    // differs from the login package's AuthRepositoryFactory, so check the constructor when
    // changing either one.
    return new AuthRepositoryImpl(appPreferences.get(), workoutDetailsQuery.get(), userInfoService.get(), workoutApi.get());
  }

  /**
   * Static shortcut that only wraps the constructor, with providers in the same order.
   */
  public static ProfilePresenterFactory create(
      javax.inject.Provider<AppPreferences> appPreferences,
      javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery,
      javax.inject.Provider<UserInfoService> userInfoService,
      javax.inject.Provider<WorkoutApi> workoutApi) {
    return new ProfilePresenterFactory(appPreferences, workoutDetailsQuery, userInfoService, workoutApi);
  }
}
