/*
 * Dagger members injector that sets an EditTrainingActivity's presenter field to an
 * EditTrainingView taken from its provider. injectMembers asks the provider once per call, and the
 * static injectView sets the field directly.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTrainingActivityInjector implements MembersInjector<EditTrainingActivity> {
    private final Provider<EditTrainingView> viewProvider;

    public EditTrainingActivityInjector(Provider<EditTrainingView> viewProvider) {
        this.viewProvider = viewProvider;
    }

    @Override
    public void injectMembers(EditTrainingActivity instance) {
        injectView(instance, this.viewProvider.get());
    }

    public static void injectView(EditTrainingActivity instance, EditTrainingView view) {
        instance.presenter = view;
    }
}
