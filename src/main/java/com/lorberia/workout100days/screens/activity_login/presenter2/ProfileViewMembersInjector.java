package com.lorberia.workout100days.screens.activity_login.presenter2;

import dagger.MembersInjector;

public final class ProfileViewMembersInjector implements MembersInjector<LoginActivityComponent> {
  /**
   * Writes LoginActivityComponent.viewModel directly, so that field must stay visible to this
   * package.
   */
  public static void injectViewModel(LoginActivityComponent instance, ProfileView viewModel) {
    instance.viewModel = viewModel;
  }
}
