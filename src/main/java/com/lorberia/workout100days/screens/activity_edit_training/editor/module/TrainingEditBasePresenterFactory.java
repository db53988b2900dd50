/*
 * Supplies a TrainingsPreviewDataSource by taking a TrainingDaysRepository from the provider and
 * passing it through TrainingEditModule.provideBasePresenter. That method returns its argument, so
 * the repository itself serves as the data source.
 */
package com.lorberia.workout100days.screens.activity_edit_training.editor.module;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingDaysRepository;

import com.lorberia.workout100days.screens.activity_edit_training.data.TrainingsPreviewDataSource;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrainingEditBasePresenterFactory implements Factory<TrainingsPreviewDataSource> {
  private final TrainingEditModule module;

  private final Provider<TrainingDaysRepository> presenterProvider;

  public TrainingEditBasePresenterFactory(TrainingEditModule module,
                                          Provider<TrainingDaysRepository> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TrainingsPreviewDataSource get() {
    // The provider is asked again on every get().
    return proxyProvideBasePresenter(module, presenterProvider.get());
  }

  public static TrainingEditBasePresenterFactory create(TrainingEditModule module,
                                                        Provider<TrainingDaysRepository> presenterProvider) {
    return new TrainingEditBasePresenterFactory(module, presenterProvider);
  }

  public static TrainingsPreviewDataSource proxyProvideBasePresenter(TrainingEditModule instance,
                                                                     TrainingDaysRepository presenter) {
    // The module's return value is dropped and the argument is returned instead; both are the same
    // object because provideBasePresenter returns its parameter.
    instance.provideBasePresenter(presenter);
    // A null repository fails here with this message.
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
