package com.lorberia.workout100days.screens.activity_edit_training;

/**
 * Screens the training editor navigates between
 */
public enum EditTrainingScreen {
    /**
     * The constant names are the screen keys passed to the navigator; renaming one changes the
     * key.
     */
    TRAININGS_PREVIEW,
    SORT_TRAININGS,
    TRAINING_EXECUTION,
    EXERCISE_EDITOR
}
