/*
 * Factory that supplies a CounterSource by taking a SettingsPresenter from its provider and
 * passing it through ActivityModule.provideState.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.CounterSource;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideStateFactory implements Factory<CounterSource> {
  private final ActivityModule module;

  private final Provider<SettingsPresenter> presenterProvider;

  public ProvideStateFactory(ActivityModule module,
      Provider<SettingsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static CounterSource provideState(ActivityModule instance,
      SettingsPresenter presenter) {
    // provideState returns its argument, so the discarded result is the same object that is
    // returned below.
    instance.provideState(presenter);
    // A null SettingsPresenter from the provider is rejected here with a NullPointerException
    // carrying this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static ProvideStateFactory create(ActivityModule module,
      Provider<SettingsPresenter> presenterProvider) {
    return new ProvideStateFactory(module, presenterProvider);
  }

  @Override
  public CounterSource get() {
    // Each get() asks the provider again, so whether the SettingsPresenter is shared depends only
    // on that provider.
    return provideState(module, presenterProvider.get());
  }
}
