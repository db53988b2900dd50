/*
 * Singleton ScreenFactory mapping a screen name to a new training editor fragment. The name must
 * exactly match an EditTrainingScreen constant, each of the four constants produces its own
 * fragment class, and any other name gives null.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import app.ui.base.ArticleBaseFragment;
import app.navigation.ScreenFactory;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewFragment;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.ExerciseEditorFragment;
import com.lorberia.workout100days.screens.activity_edit_training.set.EditTrainingSetFragment;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.TrainingExecutionFragment;

public final class EditTrainingScreenResolver implements ScreenFactory {

    public static final EditTrainingScreenResolver INSTANCE = new EditTrainingScreenResolver();

    private EditTrainingScreenResolver() {
    }

    @Override
    public ArticleBaseFragment createScreen(String screenName) {
        ArticleBaseFragment fragment = null;
        EditTrainingScreen screen = null;
        try {
            // valueOf is case-sensitive and throws for unknown or null names, and the empty catch
            // leaves screen null: "SORT_TRAININGS" yields an EditTrainingSetFragment, but
            // "sort_trainings" yields null.
            screen = EditTrainingScreen.valueOf(screenName);
        } catch (Throwable th) {
        }
        if (screen != null) {
            // A new fragment is created on every call, and an enum constant added without a case
            // here also returns null.
            switch (screen) {
                case TRAININGS_PREVIEW:
                    fragment = new TrainingsPreviewFragment();
                    break;
                case SORT_TRAININGS:
                    fragment = new EditTrainingSetFragment();
                    break;
                case TRAINING_EXECUTION:
                    fragment = new TrainingExecutionFragment();
                    break;
                case EXERCISE_EDITOR:
                    fragment = new ExerciseEditorFragment();
                    break;
            }
        }
        return fragment;
    }
}
