/*
 * Dagger factory that produces a new CityInteractorImpl on every get(), built from the
 * WorkoutRepository its provider supplies at that moment. create() only calls the constructor, and
 * no instance is cached.
 */
package app.cityselect;

import javax.inject.Provider;

import app.data.repository2.WorkoutRepository;
import dagger.internal.Factory;

public final class PlanPresenterFactory implements Factory<CityInteractorImpl> {
  private final Provider<WorkoutRepository> repositoryProvider;

  public PlanPresenterFactory(Provider<WorkoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PlanPresenterFactory create(Provider<WorkoutRepository> repositoryProvider) {
    return new PlanPresenterFactory(repositoryProvider);
  }

  @Override
  public CityInteractorImpl get() {
    return new CityInteractorImpl(repositoryProvider.get());
  }
}
