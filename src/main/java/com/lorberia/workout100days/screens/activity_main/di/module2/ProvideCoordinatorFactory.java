/*
 * Factory that supplies a PresenterView by taking a PresenterImpl from its provider and passing it
 * through ActivityModule.provideCoordinator.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.PresenterImpl;
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideCoordinatorFactory implements Factory<PresenterView> {
  private final ActivityModule module;

  private final Provider<PresenterImpl> presenterProvider;

  public ProvideCoordinatorFactory(ActivityModule module,
      Provider<PresenterImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PresenterView provideCoordinator(ActivityModule instance,
      PresenterImpl presenter) {
    // The module method returns its argument unchanged, so returning presenter gives the same
    // object as the ignored result.
    instance.provideCoordinator(presenter);
    // A null PresenterImpl from the provider stops here with a NullPointerException rather than
    // being injected.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }

  public static ProvideCoordinatorFactory create(ActivityModule module,
      Provider<PresenterImpl> presenterProvider) {
    return new ProvideCoordinatorFactory(module, presenterProvider);
  }

  @Override
  public PresenterView get() {
    // Each call asks the provider again, so whether the presenter is shared depends only on that
    // provider.
    return provideCoordinator(module, presenterProvider.get());
  }
}
