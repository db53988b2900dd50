/*
 * Child component entry point that injects an ExerciseEditorFragment's members. It is obtained
 * through EditTrainingComponent.basicSubcomponent with a BasicModule.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di;

import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.ExerciseEditorFragment;

public interface BasicSubcomponent {
    void inject(ExerciseEditorFragment fragment);
}
