/*
 * Dagger factory that binds ActivityMainView to an ActivityMainRouter. Each get fetches a router
 * from the provider and passes it through ScreenModule.provideThird, which hands it back as the
 * interface type. The create method and the public constructor build the same factory from the
 * same two inputs.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainRouter;
import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideThirdFactory implements Factory<ActivityMainView> {
  private final ScreenModule module ;

  private final Provider<ActivityMainRouter> provider;

  public ProvideThirdFactory(ScreenModule module, Provider<ActivityMainRouter> p) {
    this.module = module;
    this.provider = p;
  }

  @Override public ActivityMainView get() {

    return proxyProvideThird(module, provider.get());
  }

  public static ActivityMainView proxyProvideThird(
      ScreenModule instance, ActivityMainRouter third) {
    // Enforces the non-nullable binding by throwing a NullPointerException when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideThird(third), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideThirdFactory create(
        ScreenModule module, Provider<ActivityMainRouter>  p
  ) {
    return new ProvideThirdFactory(module,  p);
  }
}
