/*
 * Supplies WorkoutDataSource by resolving a SyncRepositoryImpl and passing it to
 * DataBindingsModule.bindWorkoutDataSource, which returns the same object typed as the data
 * source. The static proxy method carries the module call and the null check, so get() only adds
 * the lookup. Each call resolves and binds again.
 */
package app.di;

import javax.inject.Provider;

import app.interactor.SyncRepositoryImpl;
import app.interactor.WorkoutDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutDataSourceFactory implements Factory<WorkoutDataSource> {
  private final DataBindingsModule module;

  private final Provider<SyncRepositoryImpl> syncRepositoryImplProvider;

  public WorkoutDataSourceFactory(DataBindingsModule module,
      Provider<SyncRepositoryImpl> syncRepositoryImplProvider) {
    this.module = module;
    this.syncRepositoryImplProvider = syncRepositoryImplProvider;
  }

  public static WorkoutDataSourceFactory create(DataBindingsModule module,
      Provider<SyncRepositoryImpl> syncRepositoryImplProvider) {
    return new WorkoutDataSourceFactory(module, syncRepositoryImplProvider);
  }

  public static WorkoutDataSource proxyBindWorkoutDataSource(DataBindingsModule instance,
      SyncRepositoryImpl repository) {
    // A null repository comes straight back from the binding and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.bindWorkoutDataSource(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkoutDataSource get() {
    return proxyBindWorkoutDataSource(module, syncRepositoryImplProvider.get());
  }
}
