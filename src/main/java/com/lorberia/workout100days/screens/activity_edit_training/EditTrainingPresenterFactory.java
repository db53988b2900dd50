/*
 * Dagger factory for EditTrainingPresenter that combines an EditTrainingMvpView, an
 * EditTrainingModel and an EditTrainingNavigator. It keeps the three providers from construction
 * and reads each of them only when get runs, so every call builds a new presenter from the current
 * provider results.
 */
package com.lorberia.workout100days.screens.activity_edit_training;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTrainingPresenterFactory implements Factory<EditTrainingPresenter> {
    private final Provider<EditTrainingMvpView> viewProvider;
    private final Provider<EditTrainingModel> modelProvider;
    private final Provider<EditTrainingNavigator> navigatorProvider;

    public EditTrainingPresenterFactory(Provider<EditTrainingMvpView> viewProvider,
                                        Provider<EditTrainingModel> modelProvider,
                                        Provider<EditTrainingNavigator> navigatorProvider) {
        this.viewProvider = viewProvider;
        this.modelProvider = modelProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static EditTrainingPresenterFactory create(Provider<EditTrainingMvpView> viewProvider,
                                                      Provider<EditTrainingModel> modelProvider,
                                                      Provider<EditTrainingNavigator> navigatorProvider) {
        return new EditTrainingPresenterFactory(viewProvider, modelProvider, navigatorProvider);
    }

    @Override
    public EditTrainingPresenter get() {
        // The providers are read in the order view, model, navigator, matching the presenter's
        // constructor parameters.
        return new EditTrainingPresenter(this.viewProvider.get(), this.modelProvider.get(),
                this.navigatorProvider.get());
    }
}
