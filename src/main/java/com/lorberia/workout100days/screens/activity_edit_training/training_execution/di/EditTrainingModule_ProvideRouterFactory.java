/*
 * Dagger factory for EditTrainingRouter. get() fetches an EditTrainingRouterImpl from its provider
 * and passes it through EditTrainingModule.provideRouter, which returns the same router under the
 * interface type.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouter;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditTrainingModule_ProvideRouterFactory implements Factory<EditTrainingRouter> {

    private final EditTrainingModule module;

    private final Provider<EditTrainingRouterImpl> providerRouter;


    public EditTrainingModule_ProvideRouterFactory(
            EditTrainingModule module,
            Provider<EditTrainingRouterImpl> providerRouter) {
        this.module = module;
        this.providerRouter = providerRouter;
    }

    @Override
    public EditTrainingRouter get() {
        // The router provider is resolved on each call, so every get() may yield a new router
        // unless that provider is scoped.
        return provideRouter(module, providerRouter.get());
    }

    public static EditTrainingModule_ProvideRouterFactory create(
            EditTrainingModule module,
            Provider<EditTrainingRouterImpl> providerRouter) {
        return new EditTrainingModule_ProvideRouterFactory(module, providerRouter);
    }

    public static EditTrainingRouter provideRouter(
            EditTrainingModule instance,
            EditTrainingRouterImpl router) {
        // Throws with this message if the module returns null, so a missing router fails during
        // injection.
        return Preconditions.checkNotNull(instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
    }
}
