/*
 * Declares the injection entry point that fills a TrainingExecutionFragment's dependencies.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.TrainingExecutionFragment;

public interface EditTrainingComponent {
    void inject(TrainingExecutionFragment inject);
}
