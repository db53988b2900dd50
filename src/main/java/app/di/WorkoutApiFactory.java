/*
 * Supplies WorkoutApi by taking an AuthRepositoryImpl from its provider and passing it to
 * DataBindingsModule.bindWorkoutApi, which hands back the same object typed as WorkoutApi. get()
 * adds only the provider lookup to the static proxy method, and nothing is kept between calls.
 */
package app.di;

import javax.inject.Provider;

import app.interactor.AuthRepositoryImpl;
import app.interactor.WorkoutApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutApiFactory implements Factory<WorkoutApi> {
  private final DataBindingsModule module;

  private final Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  public WorkoutApiFactory(DataBindingsModule module,
      Provider<AuthRepositoryImpl> authRepositoryImplProvider) {
    this.module = module;
    this.authRepositoryImplProvider = authRepositoryImplProvider;
  }

  public static WorkoutApiFactory create(DataBindingsModule module,
      Provider<AuthRepositoryImpl> authRepositoryImplProvider) {
    return new WorkoutApiFactory(module, authRepositoryImplProvider);
  }

  public static WorkoutApi proxyBindWorkoutApi(DataBindingsModule instance,
      AuthRepositoryImpl repository) {
    // A null from the binding throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindWorkoutApi(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WorkoutApi get() {
    return proxyBindWorkoutApi(module, authRepositoryImplProvider.get());
  }
}
