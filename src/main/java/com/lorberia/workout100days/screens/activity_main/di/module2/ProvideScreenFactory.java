/*
 * Factory that supplies a SettingsRouter by taking a SettingsLinksRouter from its provider and
 * passing it through ActivityModule.provideScreen.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.SettingsLinksRouter;
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsRouter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideScreenFactory implements Factory<SettingsRouter> {
  private final ActivityModule module;

  private final Provider<SettingsLinksRouter> presenterProvider;

  public ProvideScreenFactory(ActivityModule module,
      Provider<SettingsLinksRouter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SettingsRouter provideScreen(ActivityModule instance,
      SettingsLinksRouter presenter) {
    // provideScreen hands back the object it was given, so ignoring its result and returning
    // presenter yields the same router.
    instance.provideScreen(presenter);
    // A null router from the provider fails here with a NullPointerException instead of being
    // injected.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static ProvideScreenFactory create(ActivityModule module,
      Provider<SettingsLinksRouter> presenterProvider) {
    return new ProvideScreenFactory(module, presenterProvider);
  }

  @Override
  public SettingsRouter get() {
    // The provider is asked afresh on every get(), so whether the router is shared depends only on
    // that provider.
    return provideScreen(module, presenterProvider.get());
  }
}
