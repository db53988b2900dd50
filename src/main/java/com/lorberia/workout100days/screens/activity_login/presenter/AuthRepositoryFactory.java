/*
 * Dagger factory that builds LoginFragmentPresenter, although its name points at AuthRepository.
 * It keeps five dependency providers and resolves them only inside get(). Each get() pulls a value
 * from every provider and constructs a new presenter, so this class caches nothing. Any scoping or
 * reuse must come from whatever wraps the factory. create() and the constructor are
 * interchangeable ways to build it.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import dagger.internal.Factory;
import app.interactor.UserInfoService;
import app.interactor.WorkoutApi;
import app.data.repository2.WorkoutDetailsQuery;
import app.data.repository.ActivityRepository;
import app.prefs.AppPreferences;

public final class AuthRepositoryFactory implements Factory<LoginFragmentPresenter> {
  /**
   * Providers are stored instead of their values, so nothing is resolved until get() runs.
   */
  private final javax.inject.Provider<WorkoutApi> workoutApi;

  private final javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery;

  private final javax.inject.Provider<UserInfoService> userInfoService;

  private final javax.inject.Provider<ActivityRepository> activityRepository;

  private final javax.inject.Provider<AppPreferences> appPreferences;

  public AuthRepositoryFactory(
      javax.inject.Provider<WorkoutApi> workoutApi,
      javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery,
      javax.inject.Provider<UserInfoService> userInfoService,
      javax.inject.Provider<ActivityRepository> activityRepository,
      javax.inject.Provider<AppPreferences> appPreferences) {
    this.workoutApi = workoutApi;
    this.workoutDetailsQuery = workoutDetailsQuery;
    this.userInfoService = userInfoService;
    this.activityRepository = activityRepository;
    this.appPreferences = appPreferences;
  }

  @Override
  public LoginFragmentPresenter get() {
    // The arguments follow the presenter constructor's order: WorkoutApi, WorkoutDetailsQuery,
    // UserInfoService, ActivityRepository, AppPreferences. This is a different order from the
    // fields and from create().
    return new LoginFragmentPresenter(workoutApi.get(), workoutDetailsQuery.get(), userInfoService.get(), activityRepository.get(), appPreferences.get());
  }

  /**
   * Static entry point that only wraps the constructor. It takes the same providers in the same
   * order.
   */
  public static AuthRepositoryFactory create(
      javax.inject.Provider<WorkoutApi> workoutApi,
      javax.inject.Provider<WorkoutDetailsQuery> workoutDetailsQuery,
      javax.inject.Provider<UserInfoService> userInfoService,
      javax.inject.Provider<ActivityRepository> activityRepository,
      javax.inject.Provider<AppPreferences> appPreferences) {
    return new AuthRepositoryFactory(workoutApi, workoutDetailsQuery, userInfoService, activityRepository, appPreferences);
  }
}
