/*
 * Callback contract for choosing an exercise type, and for selecting, removing or moving an item
 * at an integer position.
 */
package com.lorberia.workout100days.screens.activity_edit_training.presenter;

import app.activity.types.ExerciseType;

public interface FilterCallbacks {

    void onTypeSelected(ExerciseType exerciseType);

    void onPositionSelected(int position);

    void onPositionRemoved(int position);

    void onPositionMoved(int position);
}
