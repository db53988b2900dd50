/*
 * Declares the entry point that fills a TrainingsPreviewFragment's injected fields.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewFragment;

public interface TrainingEditComponent {
	void inject(TrainingsPreviewFragment activity);
}
