/*
 * Sets RestActivity's presenter field to a RestCounter. injectMembers draws one from the provider
 * on every call, while the static injectCounter assigns a counter the caller already holds; both
 * overwrite any earlier value.
 */
package com.lorberia.workout100days.screens.activity_rest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestActivityMembersInjector implements MembersInjector<RestActivity> {
  private final Provider<RestCounter> counterProvider;

  public RestActivityMembersInjector(Provider<RestCounter> counterProvider) {
    this.counterProvider = counterProvider;
  }

  @Override
  public void injectMembers(RestActivity instance) {
    instance.presenter = counterProvider.get();
  }

  public static void injectCounter(
      RestActivity instance, RestCounter counter) {
    instance.presenter = counter;
  }
}
