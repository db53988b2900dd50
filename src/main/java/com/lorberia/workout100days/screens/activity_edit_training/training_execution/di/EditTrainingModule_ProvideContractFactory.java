/*
 * Dagger factory for EditTrainingContract. get() fetches an ExecutionStorageImpl from its provider
 * and passes it through EditTrainingModule.provideContract, which returns the same object under
 * the contract type. The static provideContract can be called without a factory instance.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.di;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.EditTrainingContract;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.ExecutionStorageImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditTrainingModule_ProvideContractFactory implements Factory<EditTrainingContract> {

    private final EditTrainingModule module;

    private final Provider<ExecutionStorageImpl> providerNavigator;


    public EditTrainingModule_ProvideContractFactory(
            EditTrainingModule module,
            Provider<ExecutionStorageImpl> providerNavigator) {
        this.module = module;
        this.providerNavigator = providerNavigator;
    }

    @Override
    public EditTrainingContract get() {
        // The provider is asked again on every call, so whether each caller gets the same storage
        // object depends on that provider's scope.
        return provideContract(module, providerNavigator.get());
    }

    public static EditTrainingModule_ProvideContractFactory create(
            EditTrainingModule module,
            Provider<ExecutionStorageImpl> providerNavigator) {
        return new EditTrainingModule_ProvideContractFactory(module, providerNavigator);
    }

    public static EditTrainingContract provideContract(
            EditTrainingModule instance,
            ExecutionStorageImpl navigator) {
        // Throws with this message if the module returns null, so a null binding fails at
        // injection time instead of being handed to a consumer.
        return Preconditions.checkNotNull(instance.provideContract(navigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
