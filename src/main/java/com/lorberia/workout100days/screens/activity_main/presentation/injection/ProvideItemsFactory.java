/*
 * Dagger factory for the ItemsView binding. It takes a ProgressItemsMapperImpl from its provider
 * and routes it through ScreenModule.provideItems, which returns the mapper itself typed as
 * ItemsView. ItemsViewModelFactory builds that mapper from an ActivityMainViewState, so each get
 * here pulls that whole chain through.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.injection;

import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsView;
import com.lorberia.workout100days.screens.activity_main.presentation.items.ProgressItemsMapperImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideItemsFactory implements Factory<ItemsView> {
  private final ScreenModule module ;

  private final Provider<ProgressItemsMapperImpl> provider;

  public ProvideItemsFactory(ScreenModule module, Provider<ProgressItemsMapperImpl> p) {
    this.module = module;
    this.provider = p;
  }

  @Override public ItemsView get() {

    return proxyProvideItems(module, provider.get());
  }

  public static ProvideItemsFactory create(
        ScreenModule module, Provider<ProgressItemsMapperImpl>  p
  ) {
    return new ProvideItemsFactory(module,  p);
  }

  public static ItemsView proxyProvideItems(
      ScreenModule instance, ProgressItemsMapperImpl items) {
    // A null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideItems(items), "Cannot return null from a non-@Nullable @Provides method");
  }
}
