/*
 * Declares reading and setting the current position, and dismissing the view.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

public interface EditTrainingPositionView {
    int getCurrentPosition();

    void setPosition(int position);

    void dismiss();
}
