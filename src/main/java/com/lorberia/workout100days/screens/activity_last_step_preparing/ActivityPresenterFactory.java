/*
 * Builds a LastStepPresenter from a screen view and a step router, taking both from their
 * providers at the moment each presenter is requested.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenterFactory implements Factory<LastStepPresenter> {
  private final Provider<LastStepPreparingView> viewProvider;

  private final Provider<StepRouter> routerProvider;

  public ActivityPresenterFactory(Provider<LastStepPreparingView> viewProvider,  
		  Provider<StepRouter> routerProvider) {
    this.viewProvider = viewProvider;
    this.routerProvider = routerProvider;
  }

  public static ActivityPresenterFactory create(Provider<LastStepPreparingView> viewProvider,  
		  Provider<StepRouter> routerProvider) {
    return new ActivityPresenterFactory(viewProvider, routerProvider);
  }

  @Override
  public LastStepPresenter get() {
    // Each call makes a new presenter and asks both providers again, so the view and router are
    // shared between presenters only if those providers return shared instances.
    return new LastStepPresenter(viewProvider.get(), routerProvider.get());
  }

}
