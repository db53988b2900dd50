/*
 * Declares a view that shows a list of stable-id items, reports the selected position as a boxed
 * Integer, and accepts a Kotlin dismiss listener.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import java.util.List;

import app.binding.StableIdProvider;
import app.ui.base.ArticleView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface EditTrainingView extends ArticleView {

    Integer getSelectedPosition();

    void setOnDismissListener(Function0<Unit> listener);

    void showExercises(List<? extends StableIdProvider> trainingItems);
}
