/*
 * Declares a view that maps a list of exercises into stable-id display items and takes a
 * FilterCallbacks listener for user actions.
 */
package com.lorberia.workout100days.screens.activity_edit_training.presenter;

import app.binding.StableIdProvider;
import app.exercise.model.Exercise;
import app.ui.base.mapping.Mapper;

import java.util.List;

public interface ExerciseSelectionView extends Mapper<List<? extends Exercise>, List<? extends StableIdProvider>> {
    void setListener(FilterCallbacks filterCallbacks);
}
