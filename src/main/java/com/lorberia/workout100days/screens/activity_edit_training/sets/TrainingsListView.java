/*
 * Maps a Day to StableIdProvider items through Mapper, and adds calls to show execution state and
 * a count and to read the selected index.
 */
package com.lorberia.workout100days.screens.activity_edit_training.sets;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.ExecutionCallbacks;

import app.activity.types.Day;

import app.ui.base.mapping.Mapper;

import app.binding.StableIdProvider;

import java.util.List;

public interface TrainingsListView extends Mapper<Day, List<? extends StableIdProvider>> {

	void showTrainingState(ExecutionCallbacks liveData);

	void showTrainingCount(int count);

	int getSelectedIndex();
}
