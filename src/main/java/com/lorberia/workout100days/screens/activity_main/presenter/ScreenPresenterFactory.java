/*
 * Dagger factory that assembles a SettingsPresenter from four providers: an ActivityView, a
 * PresenterView, a SettingsRouter and a MainView. Each get pulls one value from every provider and
 * passes them in that order to a new SettingsPresenter. This factory caches nothing, so repeated
 * get calls yield separate presenters.
 */
package com.lorberia.workout100days.screens.activity_main.presenter;

import javax.inject.Provider;

import com.lorberia.workout100days.screens.activity_main.MainView;

import dagger.internal.Factory;

public final class ScreenPresenterFactory implements Factory<SettingsPresenter> {
  private final Provider<ActivityView> activityViewProvider;
  private final Provider<PresenterView> presenterViewProvider;
  private final Provider<SettingsRouter> routerProvider;
  private final Provider<MainView> mainViewProvider;
  public ScreenPresenterFactory(Provider<ActivityView> p1, Provider<PresenterView> p2, Provider<SettingsRouter> p3, Provider<MainView> p4) {
    this.activityViewProvider = p1;
    this.presenterViewProvider = p2;
    this.routerProvider = p3;
    this.mainViewProvider = p4;
  }
  
  @Override public SettingsPresenter get() {
    return new SettingsPresenter(
        activityViewProvider.get(),
      presenterViewProvider.get(),
      routerProvider.get(),
      mainViewProvider.get()
        );
  }
  
  public static ScreenPresenterFactory create(
        Provider<ActivityView> p1
    , Provider<PresenterView> p2
    , Provider<SettingsRouter> p3
    , Provider<MainView> p4
  ) {
    return new ScreenPresenterFactory(p1, p2, p3, p4);
  }
}
