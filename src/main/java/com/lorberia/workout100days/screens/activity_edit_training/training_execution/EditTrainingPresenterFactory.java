/*
 * Dagger factory that builds ExecutionStorageImpl instances from an ItemDao provider and a
 * SettingsStore provider; the constructor and create() only store the providers, and get()
 * resolves them.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution;

import app.db.dao.ItemDao;
import app.prefs.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditTrainingPresenterFactory implements Factory<ExecutionStorageImpl> {

    private final Provider<ItemDao> providerInteractor;

    private final Provider<SettingsStore> providerRouter;


    public EditTrainingPresenterFactory(
            Provider<ItemDao> providerInteractor,
            Provider<SettingsStore> providerRouter) {
        this.providerInteractor = providerInteractor;
        this.providerRouter = providerRouter;
    }

    @Override
    public ExecutionStorageImpl get() {
        // Each call resolves both providers again and constructs a fresh instance; this factory
        // caches nothing itself.
        return new ExecutionStorageImpl(providerInteractor.get(), providerRouter.get());
    }

    public static EditTrainingPresenterFactory create(
            Provider<ItemDao> providerInteractor,
            Provider<SettingsStore> providerRouter) {
        return new EditTrainingPresenterFactory(providerInteractor, providerRouter);
    }
}
