/*
 * Calls a training-list editor screen answers: visibility and enabled states, item and set-count
 * display, selection, and closing the edit.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.binding.StableIdProvider;

import app.ui.base.ArticleView;

import java.util.List;

public interface EditorListView extends ArticleView {
	
	boolean isEditEnabled();
	
	void setEmptyVisible(boolean enabled);
	
	void setTrainingsVisible(boolean enabled);
	
	void setProgressVisible(boolean enabled);

	void showSetCount(int setCount);

	void showTrainings(List<? extends StableIdProvider> trainings);

	void setSaveEnabled(boolean enabled);

	/**
	 * Returns a boxed Integer, so an implementation may return null and callers must check before
	 * unboxing.
	 */
	Integer getSelectedId();

	void setDeleteVisible(boolean enabled);

	void hideKeyboard();

	void showNoTrainings();

	void clearFields();

	void finishEditing();
}
