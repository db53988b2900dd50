/*
 * Factory that exposes the ActivityView held by an ActivityModule. Both get() and the static
 * provideActivity read it from the module on every call.
 */
package com.lorberia.workout100days.screens.activity_main.di.module2;

import com.lorberia.workout100days.screens.activity_main.presenter.ActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ProvideActivityFactory implements Factory<ActivityView> {
  private final ActivityModule module;

  public ProvideActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static ProvideActivityFactory create(ActivityModule module) {
    return new ProvideActivityFactory(module);
  }

  public static ActivityView provideActivity(ActivityModule instance) {
    ActivityView activity = instance.getActivity();
    // If the module holds a null activity, this throws a NullPointerException with this message
    // instead of passing null to the consumer.
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }

  @Override
  public ActivityView get() {
    return provideActivity(module);
  }
}
