/*
 * Declares the one call that fills a TrainingsPreviewFragment's injected fields.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

public interface TrainingEditFragmentInjector {
  void inject(TrainingsPreviewFragment fragment);
}
