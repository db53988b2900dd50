/*
 * Declares a view that maps a Day into a list of stable-id display items and takes a
 * FilterCallbacks listener for filter events.
 */
package com.lorberia.workout100days.screens.activity_edit_training.presenter;

import app.activity.types.Day;
import app.binding.StableIdProvider;
import app.ui.base.mapping.Mapper;

import java.util.List;

public interface ExerciseFilterView extends Mapper<Day, List<? extends StableIdProvider>> {
    void setListener(FilterCallbacks filterCallbacks);
}
