/*
 * Supplies ActivityRepository by taking a DayProgressRepository from its provider and passing it
 * through DataBindingsModule.bindActivityRepository, which returns that same object typed as
 * ActivityRepository. Only get() reads the provider. The static proxy method lets callers pass
 * both arguments directly. Nothing is cached, so each get() asks the provider and the module
 * again.
 */
package app.di;

import javax.inject.Provider;

import app.data.repository.ActivityRepository;
import app.data.repository.DayProgressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityRepositoryFactory implements Factory<ActivityRepository> {
  private final DataBindingsModule module;

  private final Provider<DayProgressRepository> dayProgressRepositoryProvider;

  public ActivityRepositoryFactory(DataBindingsModule module,
      Provider<DayProgressRepository> dayProgressRepositoryProvider) {
    this.module = module;
    this.dayProgressRepositoryProvider = dayProgressRepositoryProvider;
  }

  public static ActivityRepositoryFactory create(DataBindingsModule module,
      Provider<DayProgressRepository> dayProgressRepositoryProvider) {
    return new ActivityRepositoryFactory(module, dayProgressRepositoryProvider);
  }

  public static ActivityRepository proxyBindActivityRepository(DataBindingsModule instance,
      DayProgressRepository repository) {
    // A null from the module throws NullPointerException with this message instead of being
    // returned. This includes a null repository, because the binding hands it straight back.
    return Preconditions.checkNotNull(instance.bindActivityRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ActivityRepository get() {
    return proxyBindActivityRepository(module, dayProgressRepositoryProvider.get());
  }
}
