/*
 * Injection contract that fills the injected members of a LoginFragment.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

public interface PresenterInjector {
  void inject(LoginFragment view);
}
