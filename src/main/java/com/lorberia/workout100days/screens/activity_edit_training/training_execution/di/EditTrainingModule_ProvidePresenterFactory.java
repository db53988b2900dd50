/*
 * Dagger factory for TrainingsListView. get() fetches a TrainingSetPresenter from its provider and
 * passes it through the module's provideDelegate, which returns the same object under the
 * list-view type.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingSetPresenter;
import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingsListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditTrainingModule_ProvidePresenterFactory implements Factory<TrainingsListView> {

    private final EditTrainingModule module;

    private final Provider<TrainingSetPresenter> providerDelegate;


    public EditTrainingModule_ProvidePresenterFactory(
            EditTrainingModule module,
            Provider<TrainingSetPresenter> providerDelegate) {
        this.module = module;
        this.providerDelegate = providerDelegate;
    }

    @Override
    public TrainingsListView get() {
        // A fresh provider lookup happens per call; this factory stores no instance.
        return providePresenter(module, providerDelegate.get());
    }

    public static EditTrainingModule_ProvidePresenterFactory create(
            EditTrainingModule module,
            Provider<TrainingSetPresenter> providerDelegate) {
        return new EditTrainingModule_ProvidePresenterFactory(module, providerDelegate);
    }

    public static TrainingsListView providePresenter(
            EditTrainingModule instance,
            TrainingSetPresenter delegate) {
        // The module method called is provideDelegate, though this helper is named
        // providePresenter; a rename on either side must keep them paired.
        return Preconditions.checkNotNull(instance.provideDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
    }
}
