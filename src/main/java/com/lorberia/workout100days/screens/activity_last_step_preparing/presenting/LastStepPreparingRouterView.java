/*
 * Login-state access for the last-step screen: a one-shot observable check, a direct boolean
 * check, and logout.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import io.reactivex.Single;

public interface LastStepPreparingRouterView {

  Single<Boolean> observeLoginState();

  boolean isLoggedIn();

  void logout();

}
