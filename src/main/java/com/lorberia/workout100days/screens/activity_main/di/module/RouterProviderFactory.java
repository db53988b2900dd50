/*
 * Supplies the MainView held by an ActivityMainModule, calling the module's provideRouter on each
 * get.
 */
package com.lorberia.workout100days.screens.activity_main.di.module;

import com.lorberia.workout100days.screens.activity_main.days.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterProviderFactory implements Factory<MainView> {
  private final ActivityMainModule module;

  public RouterProviderFactory(ActivityMainModule module) {
    this.module = module;
  }

  public static RouterProviderFactory create(ActivityMainModule module) {
    return new RouterProviderFactory(module);
  }

  public static MainView provideRouter(ActivityMainModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module holds a null
    // view, instead of passing null on.
    return Preconditions.checkNotNull(instance.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainView get() {
    return provideRouter(module);
  }
}
