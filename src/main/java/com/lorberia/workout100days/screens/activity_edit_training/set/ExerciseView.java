/*
 * Contract with two actions, reload and openEditor, which ExercisePresenter fulfils through
 * navigation.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set;

public interface ExerciseView {

    void reload();

    void openEditor();
}
