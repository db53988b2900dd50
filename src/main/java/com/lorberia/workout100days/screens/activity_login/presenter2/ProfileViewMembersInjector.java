/*
 * Dagger members injector that sets a ProfileFragment's viewModel field from a ProfileView
 * provider. injectMembers resolves the provider and delegates to the static injectViewModel.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2;

import dagger.MembersInjector;

public final class ProfileViewMembersInjector implements MembersInjector<ProfileFragment> {
  private final javax.inject.Provider<ProfileView> provider;

  public ProfileViewMembersInjector(javax.inject.Provider<ProfileView> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The provider is resolved per call, so each fragment gets whatever ProfileView it yields at
    // that moment.
    injectViewModel(instance, provider.get());
  }

  /**
   * Writes ProfileFragment.viewModel directly, so that field must stay visible to this
   * package.
   */
  public static void injectViewModel(ProfileFragment instance, ProfileView viewModel) {
    instance.viewModel = viewModel;
  }
}
