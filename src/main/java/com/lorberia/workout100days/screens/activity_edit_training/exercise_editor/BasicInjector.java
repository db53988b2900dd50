/*
 * Declares one entry point that fills an ExerciseEditorFragment's injected members.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor;

public interface BasicInjector {
    void inject(ExerciseEditorFragment fragment);
}
