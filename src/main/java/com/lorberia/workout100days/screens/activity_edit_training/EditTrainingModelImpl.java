/*
 * Training editor model with only an injectable no-argument constructor.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import javax.inject.Inject;

public final class EditTrainingModelImpl implements EditTrainingModel {

    @Inject
    public EditTrainingModelImpl() {
    }
}
