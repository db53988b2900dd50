package com.lorberia.workout100days.screens.activity_login.presenter;

import dagger.MembersInjector;

public final class ViewMembersInjector implements MembersInjector<LoginFragment> {
  /**
   * Assigns the field directly, so LoginFragment.view must stay visible to this package.
   */
  public static void injectView(LoginFragment instance, LoginView view) {
    instance.view = view;
  }
}
