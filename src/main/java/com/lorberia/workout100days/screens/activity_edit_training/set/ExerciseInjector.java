/*
 * Declares one entry point that fills an EditTrainingSetFragment's injected members.
 */
package com.lorberia.workout100days.screens.activity_edit_training.set;

public interface ExerciseInjector {
    void inject(EditTrainingSetFragment fragment);
}
