/*
 * Only sendFeedback carries data, a device-info string. The other routes take no argument, so
 * their targets are fixed inside the implementation.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

/**
 * Navigation calls of the settings screen: feedback mail, store rating, the onboarding restart and
 * the external links.
 */
public interface SettingsRouter {
  void sendFeedback(String deviceInfo);
  void goBack();
  void openLastStepPreparing();
  void openShop();
  void openYoutube();
  void openPatreon();
  void openTelegram();
  void openInstagram();
}
