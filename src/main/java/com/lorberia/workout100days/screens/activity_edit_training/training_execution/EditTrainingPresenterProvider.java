/*
 * Dagger factory that constructs EditTrainingPresenter from four providers: the screen view, the
 * TrainingsListView model, the EditTrainingContract and the EditTrainingRouter. The constructor
 * and create() only store the providers; nothing is resolved until get() is called.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingsListView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTrainingPresenterProvider implements Factory<EditTrainingPresenter> {

    private final Provider<EditTrainingView> providerView;

    private final Provider<TrainingsListView> providerModel;

    private final Provider<EditTrainingContract> providerNavigator;

    private final Provider<EditTrainingRouter> providerRouter;


    public EditTrainingPresenterProvider(
            Provider<EditTrainingView> providerView,
            Provider<TrainingsListView> providerModel,
            Provider<EditTrainingContract> providerNavigator,
            Provider<EditTrainingRouter> providerRouter) {
        this.providerView = providerView;
        this.providerModel = providerModel;
        this.providerNavigator = providerNavigator;
        this.providerRouter = providerRouter;
    }

    @Override
    public EditTrainingPresenter get() {
        // Providers are resolved in constructor-argument order (view, model, contract, router),
        // and a new presenter is built on every call, so sharing one presenter between consumers
        // needs scoping outside this class.
        return new EditTrainingPresenter(providerView.get(), providerModel.get(), providerNavigator.get(), providerRouter.get());
    }

    public static EditTrainingPresenterProvider create(
            Provider<EditTrainingView> providerView,
            Provider<TrainingsListView> providerModel,
            Provider<EditTrainingContract> providerNavigator,
            Provider<EditTrainingRouter> providerRouter) {
        return new EditTrainingPresenterProvider(providerView, providerModel, providerNavigator, providerRouter);
    }
}
