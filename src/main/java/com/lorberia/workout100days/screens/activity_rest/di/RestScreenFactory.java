/*
 * Supplies the RestScreen that a RestModule was constructed with. Each get() on one factory
 * returns that same screen object and throws NullPointerException if it is null.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import com.lorberia.workout100days.screens.activity_rest.RestScreen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RestScreenFactory implements Factory<RestScreen> {
  private final RestModule module;

  public RestScreenFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public RestScreen get() {
    return proxyProvideScreen(module);
  }

  public static RestScreenFactory create(RestModule module) {
    return new RestScreenFactory(module);
  }

  public static RestScreen proxyProvideScreen(RestModule instance) {
    return Preconditions.checkNotNull(instance.provideScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
