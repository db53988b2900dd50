/*
 * Dependency-injection factory that builds a DayPresenter from five providers: the screen view,
 * the list presenter, the ScreenPresenter data source, user info and the navigator. Nothing is
 * resolved until get(), which asks each provider once and builds a new DayPresenter from the
 * results.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import app.interactor.UserInfoService;

import com.lorberia.workout100days.screens.activity_main.list.ListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class ScreenViewModelFactory implements Factory<DayPresenter> {
  private final Provider<ScreenView> screenViewProvider;

  private final Provider<ListPresenter> listViewModelProvider;

  private final Provider<ScreenPresenter> screenPresenterProvider;

  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public ScreenViewModelFactory(Provider<ScreenView> screenViewProvider,
      Provider<ListPresenter> listViewModelProvider,
      Provider<ScreenPresenter> screenPresenterProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    this.screenViewProvider = screenViewProvider;
    this.listViewModelProvider = listViewModelProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ScreenViewModelFactory create(Provider<ScreenView> screenViewProvider,
      Provider<ListPresenter> listViewModelProvider,
      Provider<ScreenPresenter> screenPresenterProvider,
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new ScreenViewModelFactory(screenViewProvider, listViewModelProvider, screenPresenterProvider, userInfoServiceProvider, navigatorProvider);
  }

  @Override
  public DayPresenter get() {
    return new DayPresenter(screenViewProvider.get(), listViewModelProvider.get(), screenPresenterProvider.get(), userInfoServiceProvider.get(), navigatorProvider.get());
  }
}
