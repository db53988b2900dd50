/*
 * Builds a new MainPresenter on each get() call and resolves all four providers at that moment.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<MainView> viewProvider;

  private final Provider<MainViewModel> interactorProvider;

  private final Provider<MainNavigator> navigatorProvider;

  /**
   * This is the MainView from the parent activity_main package. viewProvider holds the days
   * package's MainView, so the two are different types.
   */
  private final Provider<com.lorberia.workout100days.screens.activity_main.MainView> activityProvider;

  public MainPresenterFactory(Provider<MainView> viewProvider,
      Provider<MainViewModel> interactorProvider, Provider<MainNavigator> navigatorProvider,
      Provider<com.lorberia.workout100days.screens.activity_main.MainView> activityProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPresenter get() {
    // The argument order is the days view, the MainViewModel from interactorProvider, the
    // navigator, and then the activity-level view.
    return new MainPresenter(viewProvider.get(), interactorProvider.get(), navigatorProvider.get(), activityProvider.get());
  }

  public static MainPresenterFactory create(Provider<MainView> viewProvider,
      Provider<MainViewModel> interactorProvider, Provider<MainNavigator> navigatorProvider,
      Provider<com.lorberia.workout100days.screens.activity_main.MainView> activityProvider) {
    return new MainPresenterFactory(viewProvider, interactorProvider, navigatorProvider, activityProvider);
  }
}
