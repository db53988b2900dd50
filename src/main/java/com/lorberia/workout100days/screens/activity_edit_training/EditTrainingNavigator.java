/*
 * Training editor navigation: open a training preview by id, or go back.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

public interface EditTrainingNavigator {

    void openPreview(int trainingId);
    void goBack();


}
