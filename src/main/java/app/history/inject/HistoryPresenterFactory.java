/*
 * Dagger factory that produces a new CountryInteractorImpl on every get(), built from the
 * WorkoutRepository its provider supplies at that moment. create() only calls the constructor, and
 * no instance is cached.
 */
package app.history.inject;

import javax.inject.Provider;

import app.data.repository2.WorkoutRepository;
import dagger.internal.Factory;

public final class HistoryPresenterFactory implements Factory<CountryInteractorImpl> {
  private final Provider<WorkoutRepository> repositoryProvider;

  public HistoryPresenterFactory(Provider<WorkoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static HistoryPresenterFactory create(Provider<WorkoutRepository> repositoryProvider) {
    return new HistoryPresenterFactory(repositoryProvider);
  }

  @Override
  public CountryInteractorImpl get() {
    return new CountryInteractorImpl(repositoryProvider.get());
  }
}
