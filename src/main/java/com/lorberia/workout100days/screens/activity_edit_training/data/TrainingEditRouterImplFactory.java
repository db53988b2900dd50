/*
 * Creates a new TrainingEditRouterImpl on each get(), wrapping whatever ForwardingNavigator the
 * provider returns for that call.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingEditRouterImplFactory implements Factory<TrainingEditRouterImpl> {
  private final Provider<ForwardingNavigator> providerProvider;

  public TrainingEditRouterImplFactory(Provider<ForwardingNavigator> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public TrainingEditRouterImpl get() {
    return new TrainingEditRouterImpl(providerProvider.get());
  }

  /**
   * Static equivalent of the constructor; the provider is not queried until get().
   */
  public static TrainingEditRouterImplFactory create(Provider<ForwardingNavigator> providerProvider) {
    return new TrainingEditRouterImplFactory(providerProvider);
  }
}
