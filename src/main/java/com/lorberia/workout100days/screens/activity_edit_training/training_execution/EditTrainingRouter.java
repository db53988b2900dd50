/*
 * Declares two navigation actions: closing the current screen and opening the rest screen.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

public interface EditTrainingRouter {
    void closeScreen();

    void openRestScreen();
}
