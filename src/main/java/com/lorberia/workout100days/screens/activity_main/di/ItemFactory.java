/*
 * Supplies DetailLifecycle by passing a DetailLifecycleImpl from its provider to
 * ScreenModule.provideItem, which returns it as is.
 */
package com.lorberia.workout100days.screens.activity_main.di;

import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycle;
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailLifecycleImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ItemFactory implements Factory<DetailLifecycle> {
  private final ScreenModule module;

  private final Provider<DetailLifecycleImpl> provider;

  public ItemFactory(ScreenModule module, Provider<DetailLifecycleImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DetailLifecycle get() {
    // The provider is consulted again on every call.
    return provideItem(module, provider.get());
  }

  public static ItemFactory create(ScreenModule module,
      Provider<DetailLifecycleImpl> provider) {
    return new ItemFactory(module, provider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when the module
   * returns null. Since provideItem returns its argument, that happens only when the provider
   * yields null.
   */
  public static DetailLifecycle provideItem(ScreenModule instance,
      DetailLifecycleImpl provider) {
    return Preconditions.checkNotNull(instance.provideItem(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
