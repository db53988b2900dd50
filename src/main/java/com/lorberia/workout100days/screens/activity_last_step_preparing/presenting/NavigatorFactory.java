/*
 * Builds a LastStepPresenter from three parts: a view, a router view and a
 * LastStepPreparingPresenter. Each is taken from its own provider only when a presenter is
 * requested, so the object graph can be wired before any of those parts exist.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<LastStepPresenter> {
  private final Provider<LastStepView> viewProvider;

  private final Provider<LastStepPreparingRouterView> routerViewProvider;

  private final Provider<LastStepPreparingPresenter> presenterProvider;

  public NavigatorFactory(Provider<LastStepView> viewProvider,  Provider<LastStepPreparingRouterView> routerViewProvider,
                          Provider<LastStepPreparingPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.routerViewProvider = routerViewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static NavigatorFactory create(Provider<LastStepView> viewProvider,  Provider<LastStepPreparingRouterView> routerViewProvider,
                                        Provider<LastStepPreparingPresenter> presenterProvider) {
    // Static creator equivalent to the constructor, kept so wiring code can build factories in one
    // form.
    return new NavigatorFactory(viewProvider, routerViewProvider, presenterProvider);
  }

  @Override
  public LastStepPresenter get() {
    // The providers are read in constructor-argument order, and each call makes a new
    // LastStepPresenter.
    return new LastStepPresenter(viewProvider.get(), routerViewProvider.get(), presenterProvider.get());
  }
}
