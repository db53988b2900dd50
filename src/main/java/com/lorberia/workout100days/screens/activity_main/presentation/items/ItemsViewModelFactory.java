/*
 * Dagger factory that builds a new ProgressItemsMapperImpl on every get, passing it an
 * ActivityMainViewState from its provider. ProvideItemsFactory then exposes that mapper as the
 * ItemsView binding.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.items;

import com.lorberia.workout100days.screens.activity_main.presentation.ActivityMainViewState;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ItemsViewModelFactory implements Factory<ProgressItemsMapperImpl> {
  private final Provider<ActivityMainViewState> provider;

  public ItemsViewModelFactory(Provider<ActivityMainViewState> p) {
    provider = p;
  }

  public static ItemsViewModelFactory create(
     Provider<ActivityMainViewState>  p
  ) {
    return new ItemsViewModelFactory(p);
  }

  @Override public ProgressItemsMapperImpl get() {
    return new ProgressItemsMapperImpl(
        provider.get()
    );
  }
}
