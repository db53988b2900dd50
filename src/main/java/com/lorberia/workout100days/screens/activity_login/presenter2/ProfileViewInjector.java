package com.lorberia.workout100days.screens.activity_login.presenter2;

/**
 * Fills LoginActivityComponent's injected fields; call it before they are read.
 */
public interface ProfileViewInjector {
  void inject(LoginActivityComponent view);
}
