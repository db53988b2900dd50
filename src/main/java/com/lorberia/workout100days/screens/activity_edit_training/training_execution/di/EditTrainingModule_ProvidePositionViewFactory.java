/*
 * Dagger factory for EditTrainingPositionView. get() fetches an EditTrainingPresenter from its
 * provider and passes it through EditTrainingModule.providePositionView, which returns that same
 * presenter under the position-view type. The static helper does the same without needing a
 * factory instance.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPositionView;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditTrainingModule_ProvidePositionViewFactory implements Factory<EditTrainingPositionView> {

    private final EditTrainingModule module;

    private final Provider<EditTrainingPresenter> providerPresenter;


    public EditTrainingModule_ProvidePositionViewFactory(
            EditTrainingModule module,
            Provider<EditTrainingPresenter> providerPresenter) {
        this.module = module;
        this.providerPresenter = providerPresenter;
    }

    @Override
    public EditTrainingPositionView get() {
        // Each call asks the presenter provider again; whether the fragment and other consumers
        // see one presenter depends on that provider's scope.
        return providePositionView(module, providerPresenter.get());
    }

    public static EditTrainingModule_ProvidePositionViewFactory create(
            EditTrainingModule module,
            Provider<EditTrainingPresenter> providerPresenter) {
        return new EditTrainingModule_ProvidePositionViewFactory(module, providerPresenter);
    }

    public static EditTrainingPositionView providePositionView(
            EditTrainingModule instance,
            EditTrainingPresenter presenter) {
        // Rejects a null from the module with this message, so the failure shows at injection
        // rather than at first use.
        return Preconditions.checkNotNull(instance.providePositionView(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
