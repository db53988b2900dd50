/*
 * Binds the edit-training screen's interfaces to their implementations for dependency injection.
 * The module is built with the screen's EditTrainingView and hands that instance out unchanged.
 * Each other method takes an implementation and returns it under an interface type:
 * ExecutionStorageImpl is the contract, EditTrainingPresenter the position view,
 * EditTrainingRouterImpl the router and TrainingSetPresenter the list view.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingSetPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingsListView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingContract;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPositionView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouter;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouterImpl;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.ExecutionStorageImpl;

public final class EditTrainingModule {

    /**
     * Supplied at construction, so the graph returns this caller-owned instance instead of
     * creating a view.
     */
    private final EditTrainingView view;

    public EditTrainingModule(EditTrainingView view) {
        this.view = view;
    }

    public final EditTrainingContract provideContract(ExecutionStorageImpl navigator) {
        return navigator;
    }

    public final EditTrainingPositionView providePositionView(EditTrainingPresenter presenter) {
        return presenter;
    }

    public final EditTrainingRouter provideRouter(EditTrainingRouterImpl router) {
        return router;
    }

    /**
     * Returns the stored view as is; if the module was built with null, the generated factory's
     * null check throws here.
     */
    public final EditTrainingView provideEditView() {
        return this.view;
    }

    /**
     * TrainingSetPresenter fills the TrainingsListView role, which EditTrainingPresenter receives
     * as its model.
     */
    public final TrainingsListView provideDelegate(TrainingSetPresenter delegate) {
        return delegate;
    }
}
