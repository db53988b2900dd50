package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import f.c.u;

/**
 * Offers login state, observable or read once, and a logout action.
 */
public interface LastStepPreparingRouterView {

  u<Boolean> observeLoginState();

  boolean isLoggedIn();

  void logout();

}
