/*
 * Stateless Dagger factory for EditTrainingModelImpl: create always returns the shared INSTANCE,
 * while each get builds a new model object.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import dagger.internal.Factory;

public final class EditTrainingModelFactory implements Factory<EditTrainingModelImpl> {
    private static final EditTrainingModelFactory INSTANCE = new EditTrainingModelFactory();

    public static EditTrainingModelFactory create() {
        return INSTANCE;
    }

    @Override
    public EditTrainingModelImpl get() {
        return new EditTrainingModelImpl();
    }
}
