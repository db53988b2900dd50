/*
 * Binds BasicView to BasicPresenter by returning the given presenter unchanged, so code that asks
 * for a BasicView receives the presenter along with its navigator.
 */
package com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.di;

import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.exercise_editor.BasicView;

public final class BasicModule {
    public final BasicView provideBasicView(final BasicPresenter presenter) {
        return presenter;
    }
}
