/*
 * Navigation the training editor requests: execution, article, back, sorting.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

public interface TrainingEditRouter {
	void openTrainingExecution(int index);
	
	void openArticle(int exerciseId);
	
	void goBack();

	void sortTrainings(int dayId);
}
