/*
 * Dagger factory for EditTrainingView that needs no providers: get() returns the view stored in
 * the EditTrainingModule, so every call yields that same object.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditTrainingModule_ProvideViewFactory implements Factory<EditTrainingView> {
    private final EditTrainingModule module;

    public EditTrainingModule_ProvideViewFactory(EditTrainingModule module) {
        this.module = module;
    }

    @Override
    public EditTrainingView get() {
        return provideView(module);
    }

    public static EditTrainingView provideView(EditTrainingModule instance) {
        // Rejects a null view with this message, so a module built without a view fails at
        // injection time.
        return Preconditions.checkNotNull(instance.provideEditView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static EditTrainingModule_ProvideViewFactory create(EditTrainingModule instance) {
        return new EditTrainingModule_ProvideViewFactory(instance);
    }
}
