/*
 * Display calls for editing one training: progress, error, counts, duration, repetitions, rest
 * time, input reset, save and delete state, and closing. TrainingEditModule supplies
 * DayEditPresenter as this type.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

public interface TrainingEditView {
	void showProgress();
	
	void hideProgress();
	
	void showTrainingCount(int trainingCount);
	
	void showError();
	
	void clearInput();
	
	void showSetNumber(int trainingCount);
	
	void finishScreen();
	
	void setSaveEnabled(boolean enabled);
	
	void setDeleteEnabled(boolean enabled);
	
	void showDuration(int duration);
	
	void showRepetitions(int repetitions);
	
	void showRestTime(int restTime);
}
