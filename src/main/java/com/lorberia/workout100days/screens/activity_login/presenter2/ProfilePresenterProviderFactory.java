/*
 * Dagger factory that builds the profile package's LoginPresenter from a ProfileScreen, a
 * RegistrationApi and a ProfileRouter. Each get() resolves all three providers and constructs a
 * new presenter. No instance is kept between calls.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import dagger.internal.Factory;

public final class ProfilePresenterProviderFactory implements Factory<LoginPresenter> {
  private final javax.inject.Provider<ProfileScreen> profileScreen;

  private final javax.inject.Provider<RegistrationApi> registrationApi;

  private final javax.inject.Provider<ProfileRouter> profileRouter;

  public ProfilePresenterProviderFactory(
      javax.inject.Provider<ProfileScreen> profileScreen,
      javax.inject.Provider<RegistrationApi> registrationApi,
      javax.inject.Provider<ProfileRouter> profileRouter) {
    this.profileScreen = profileScreen;
    this.registrationApi = registrationApi;
    this.profileRouter = profileRouter;
  }

  @Override
  public LoginPresenter get() {
    // The order is screen, API, router, matching the fields. Every call yields a distinct
    // presenter.
    return new LoginPresenter(profileScreen.get(), registrationApi.get(), profileRouter.get());
  }

  public static ProfilePresenterProviderFactory create(
      javax.inject.Provider<ProfileScreen> profileScreen,
      javax.inject.Provider<RegistrationApi> registrationApi,
      javax.inject.Provider<ProfileRouter> profileRouter) {
    return new ProfilePresenterProviderFactory(profileScreen, registrationApi, profileRouter);
  }
}
