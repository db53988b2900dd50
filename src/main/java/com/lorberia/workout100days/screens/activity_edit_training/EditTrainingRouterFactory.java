/*
 * Dagger factory for EditTrainingRouter that asks its ForwardingNavigator provider on each get and
 * wraps the result in a new router. create only forwards to the constructor.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTrainingRouterFactory implements Factory<EditTrainingRouter> {
    private final Provider<ForwardingNavigator> navigatorProvider;

    public EditTrainingRouterFactory(Provider<ForwardingNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static EditTrainingRouterFactory create(Provider<ForwardingNavigator> navigatorProvider) {
        return new EditTrainingRouterFactory(navigatorProvider);
    }

    @Override
    public EditTrainingRouter get() {
        return new EditTrainingRouter(this.navigatorProvider.get());
    }
}
