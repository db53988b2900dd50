package com.lorberia.workout100days.screens.activity_edit_training.set.di;

import com.lorberia.workout100days.screens.activity_edit_training.set.ExercisePresenter;
import com.lorberia.workout100days.screens.activity_edit_training.set.ExerciseView;

/**
 * Binds ExercisePresenter to ExerciseView by returning its argument, so both types resolve to one
 * object.
 */
public final class ViewModule {

    // The presenter also serves as the view contract
    public final ExerciseView provideView(ExercisePresenter presenter) {
        return presenter;
    }
}
