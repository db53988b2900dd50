/*
 * Editor activity's presenter contract: show a training by id or close the screen.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

public interface EditTrainingView {


    void showTraining(int trainingId);

    void closeScreen();
}
