/*
 * Supplies DetailRouter by handing the ResumeRefresher from its provider to
 * ScreenModule.provideSection, which returns that same object.
 */
package com.lorberia.workout100days.screens.activity_main.di;

import com.lorberia.workout100days.screens.activity_main.change_photos.DetailRouter;
import com.lorberia.workout100days.screens.activity_main.change_photos.ResumeRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SectionFactory implements Factory<DetailRouter> {
  private final ScreenModule module;

  private final Provider<ResumeRefresher> provider;

  public SectionFactory(ScreenModule module, Provider<ResumeRefresher> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public DetailRouter get() {
    // The provider is asked again on each call, so the instance returned depends on how that
    // provider is scoped.
    return provideSection(module, provider.get());
  }

  public static SectionFactory create(ScreenModule module,
      Provider<ResumeRefresher> provider) {
    return new SectionFactory(module, provider);
  }

  /**
   * checkNotNull throws NullPointerException with this message if the result is null. Since
   * provideSection returns its argument, that means the provider gave null.
   */
  public static DetailRouter provideSection(ScreenModule instance,
      ResumeRefresher provider) {
    return Preconditions.checkNotNull(instance.provideSection(provider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
