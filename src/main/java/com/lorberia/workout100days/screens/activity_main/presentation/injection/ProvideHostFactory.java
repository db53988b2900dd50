/*
 * Dagger factory that returns the ProgressView the ScreenModule received when it was constructed.
 * It has no upstream providers, so every get yields that same host object.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.ProgressView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHostFactory implements Factory<ProgressView> {
  private final ScreenModule module ;
  
  public ProvideHostFactory(ScreenModule module) {
    this.module = module;
  }
  
  @Override public ProgressView get() {
    
    return proxyProvideHost(module);
  }
  
  public static ProvideHostFactory create(
        ScreenModule module
  ) {
    return new ProvideHostFactory(module);
  }
  
  public static ProgressView proxyProvideHost(
      ScreenModule instance) {
    // Throws a NullPointerException if the module was built with a null host, since this binding
    // is not nullable.
    return Preconditions.checkNotNull(instance.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
