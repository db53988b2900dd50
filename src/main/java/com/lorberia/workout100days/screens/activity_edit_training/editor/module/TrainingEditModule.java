/*
 * Holds the screen's EditorListView and binds concrete types to the interfaces the training editor
 * depends on. Every provide method except provideListView returns its argument unchanged, so it
 * only widens the type; for example, a TrainingDaysRepository becomes a
 * TrainingsPreviewDataSource. The module factories call these methods when resolving each
 * interface.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.DayEditPresenter;

import com.lorberia.workout100days.screens.activity_edit_training.data.EditorListView;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingDaysRepository;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouter;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditRouterImpl;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingEditView;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewDataSource;

import com.lorberia.workout100days.screens.activity_edit_training.factory.ItemSource;

import com.lorberia.workout100days.screens.activity_edit_training.factory.TrainingListBuilder;

public final class TrainingEditModule {

	/**
	 * The only state, set by the constructor and returned by provideListView, so the view must
	 * exist before the module is built.
	 */
	private final EditorListView view;


	public TrainingEditModule(EditorListView view) {
		this.view = view;
	}


	public final TrainingsPreviewDataSource provideBasePresenter(TrainingDaysRepository presenter) {
		return presenter;
	}

	public final TrainingEditView provideEditView(DayEditPresenter view) {
		return view;
	}

	public final TrainingEditRouter provideRouter(TrainingEditRouterImpl router) {
		return router;
	}

	public final EditorListView provideListView() {
		return this.view;
	}

	public final ItemSource provideContentView(TrainingListBuilder content) {
		return content;
	}
}
