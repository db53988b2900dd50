/*
 * Dagger members injector that sets a LoginFragment's presenter field from a LoginView provider.
 * injectMembers resolves the provider and then calls the static injectView.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<LoginFragment> {
  private final javax.inject.Provider<LoginView> provider;

  public ViewMembersInjector(javax.inject.Provider<LoginView> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is resolved on each call, so two fragments may get different LoginView
    // instances.
    injectView(instance, provider.get());
  }

  /**
   * Assigns the field directly, so LoginFragment.presenter must stay visible to this package.
   */
  public static void injectView(LoginFragment instance, LoginView view) {
    instance.presenter = view;
  }
}
