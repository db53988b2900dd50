package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LastStepPreparingFragmentPresenter from the home view, the login-state view and the
 * step presenter.
 */
public final class NavigatorFactory implements Factory<LastStepPreparingFragmentPresenter> {
  private final Provider<HomeView> viewProvider;

  private final Provider<LastStepPreparingRouterView> routerViewProvider;

  private final Provider<LastStepPreparingPresenter> presenterProvider;

  public NavigatorFactory(Provider<HomeView> viewProvider,  Provider<LastStepPreparingRouterView> routerViewProvider,
                          Provider<LastStepPreparingPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.routerViewProvider = routerViewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static NavigatorFactory create(Provider<HomeView> viewProvider,  Provider<LastStepPreparingRouterView> routerViewProvider,
                                        Provider<LastStepPreparingPresenter> presenterProvider) {
    return new NavigatorFactory(viewProvider, routerViewProvider, presenterProvider);
  }

  @Override
  public LastStepPreparingFragmentPresenter get() {
    // This is a new instance per call. All three providers are resolved again every time, in
    // constructor order.
    return new LastStepPreparingFragmentPresenter(viewProvider.get(), routerViewProvider.get(), presenterProvider.get());
  }
}
