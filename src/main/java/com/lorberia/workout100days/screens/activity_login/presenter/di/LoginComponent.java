/*
 * Component contract that injects dependencies into a LoginFragment.
 */
package com.lorberia.workout100days.screens.activity_login.presenter.di;

import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragment;

public interface LoginComponent {
  void inject(LoginFragment view);
}
