/*
 * Builds a TrainingDaysRepository from four providers. Each get() asks every provider for a value
 * and passes the four to a new repository, so this factory keeps no repository. Whether
 * dependencies are shared between calls depends on the providers.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data;

import app.db.dao.ItemDao;

import app.interactor.UserInfoService;

import app.data.repository.ActivityRepository;

import app.prefs.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrainingDataPresenterFactory implements Factory<TrainingDaysRepository> {
  private final Provider<ItemDao> storageProvider;
  private final Provider<UserInfoService> repositoryProvider;
  private final Provider<ActivityRepository> cacheProvider;
  private final Provider<SettingsStore> settingsProvider;

  /**
   * Only stores the providers; none is queried before get().
   */
  public TrainingDataPresenterFactory(Provider<ItemDao> storageProvider,
                                      Provider<UserInfoService> repositoryProvider, Provider<ActivityRepository> cacheProvider, Provider<SettingsStore> settingsProvider) {
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static TrainingDataPresenterFactory create(Provider<ItemDao> storageProvider,
                                                    Provider<UserInfoService> repositoryProvider, Provider<ActivityRepository> cacheProvider, Provider<SettingsStore> settingsProvider) {
    return new TrainingDataPresenterFactory(storageProvider, repositoryProvider, cacheProvider, settingsProvider);
  }

  @Override
  public TrainingDaysRepository get() {
    // Argument order matches the repository constructor: ItemDao, UserInfoService,
    // ActivityRepository, then SettingsStore.
    return new TrainingDaysRepository(storageProvider.get(), repositoryProvider.get(), cacheProvider.get(), settingsProvider.get());
  }
}
