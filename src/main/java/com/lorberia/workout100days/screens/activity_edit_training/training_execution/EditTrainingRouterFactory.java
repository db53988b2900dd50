/*
 * Dagger factory that builds a new EditTrainingRouterImpl on each get(), wrapping whatever
 * ForwardingNavigator its provider returns at that moment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTrainingRouterFactory implements Factory<EditTrainingRouterImpl> {

    private final Provider<ForwardingNavigator> providerNavigator;


    public EditTrainingRouterFactory(Provider<ForwardingNavigator> providerNavigator) {
        this.providerNavigator = providerNavigator;
    }

    @Override
    public EditTrainingRouterImpl get() {
        // No caching happens here, so two calls give two routers that may share one navigator.
        return new EditTrainingRouterImpl(providerNavigator.get());
    }

    public static EditTrainingRouterFactory create(Provider<ForwardingNavigator> providerNavigator) {
        return new EditTrainingRouterFactory(providerNavigator);
    }
}
