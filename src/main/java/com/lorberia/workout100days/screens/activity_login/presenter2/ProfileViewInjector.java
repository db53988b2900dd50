package com.lorberia.workout100days.screens.activity_login.presenter2;

/**
 * Fills ProfileFragment's injected fields; call it before they are read.
 */
public interface ProfileViewInjector {
  void inject(ProfileFragment view);
}
