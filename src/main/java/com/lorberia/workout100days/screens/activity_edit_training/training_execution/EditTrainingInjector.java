/*
 * Declares the entry point that injects dependencies into a TrainingExecutionFragment.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

public interface EditTrainingInjector {
    void inject(TrainingExecutionFragment fragment);
}
