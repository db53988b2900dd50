/*
 * Supplies the RestCounter binding by taking a RestPresenterImpl from its provider and returning
 * it through RestModule.provideView, which hands the presenter back as is.
 */
package com.lorberia.workout100days.screens.activity_rest.di;

import com.lorberia.workout100days.screens.activity_rest.RestCounter;
import com.lorberia.workout100days.screens.activity_rest.RestPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestViewFactory implements Factory<RestCounter> {
  private final RestModule module;

  private final Provider<RestPresenterImpl> provider;

  public RestViewFactory(RestModule module, Provider<RestPresenterImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RestCounter get() {
    // Each call asks the provider again, so the presenter's lifetime is set by that provider, not
    // by this factory.
    return proxyProvideView(module, provider.get());
  }

  public static RestViewFactory create(RestModule module, Provider<RestPresenterImpl> provider) {
    return new RestViewFactory(module, provider);
  }

  public static RestCounter proxyProvideView(RestModule instance, RestPresenterImpl restView) {
    // Null is refused here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(restView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
