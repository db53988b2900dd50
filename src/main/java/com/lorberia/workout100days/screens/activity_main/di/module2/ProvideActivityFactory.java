package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.ActivityView;

import e.c.c_2;
import e.c.e_2;

/**
 * Every call yields the single activity stored in the module.
 */
@SuppressWarnings("all")
public final class ProvideActivityFactory implements c_2<ActivityView> {
  private final ActivityModule module;

  public ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ProvideActivityFactory create(ActivityModule module) {
    return new ProvideActivityFactory(module);
  }

  /**
   * The value checked and returned is the module's stored activity, unchanged.
   */
  public static ActivityView provideActivity(ActivityModule instance) {
    ActivityView activity = instance.getActivity();
    e_2.a(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  @Override
  public ActivityView get() {
    return provideActivity(module);
  }
}
