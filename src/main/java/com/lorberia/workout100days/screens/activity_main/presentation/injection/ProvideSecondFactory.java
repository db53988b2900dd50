/*
 * Dagger factory that binds ActivityMainState to a ProgressPresenter. Each get pulls a presenter
 * from the provider and passes it to ScreenModule.provideSecond, which returns the argument
 * unchanged under the interface type. The static proxy method lets a caller that already holds a
 * module and a presenter make the same call without a factory instance.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainState;
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSecondFactory implements Factory<ActivityMainState> {
  private final ScreenModule module ;

  private final Provider<ProgressPresenter> provider;

  public ProvideSecondFactory(ScreenModule module, Provider<ProgressPresenter> p) {
    this.module = module;
    this.provider = p;
  }

  @Override public ActivityMainState get() {

    return proxyProvideSecond(module, provider.get());
  }

  public static ActivityMainState proxyProvideSecond(
      ScreenModule instance, ProgressPresenter second) {
    // Null from the module method throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideSecond(second), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSecondFactory create(
        ScreenModule module, Provider<ProgressPresenter>  p
  ) {
    return new ProvideSecondFactory(module,  p);
  }
}
