/*
 * Declares the entry point that fills the injected dependencies of an EditTrainingSetFragment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set.di;

import com.lorberia.workout100days.screens.activity_edit_training.set.EditTrainingSetFragment;

public interface ViewInjector {
    void inject(EditTrainingSetFragment view);
}
