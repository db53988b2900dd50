/*
 * Supplies the DetailView that ScreenModule was built with and returns it unchanged on every
 * get().
 */
package com.lorberia.workout100days.screens.activity_main.di;

import com.lorberia.workout100days.screens.activity_main.change_photos.DetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenComponentFactory implements Factory<DetailView> {
  private final ScreenModule module;

  public ScreenComponentFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public DetailView get() {
    return provideParent(module);
  }

  public static ScreenComponentFactory create(ScreenModule module) {
    return new ScreenComponentFactory(module);
  }

  /**
   * Because getParent just returns the field, a module constructed with a null parent makes this
   * throw NullPointerException with the message.
   */
  public static DetailView provideParent(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.getParent(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
