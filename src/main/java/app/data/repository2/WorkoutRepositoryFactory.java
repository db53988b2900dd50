/*
 * Dagger factory for CountryWorkoutRepository. It holds five providers: an Android Context, a
 * DatabaseHelper, a countries use case, and per-language country and city queries. Nothing is
 * resolved until get(), which pulls one instance from each provider and builds a new repository.
 * The static create() only wraps the providers and does no lookup.
 */
package app.data.repository2;

import android.content.Context;

import app.db.DatabaseHelper;
import app.domain.query.CitiesForLanguageQuery;
import app.domain.query.CountriesForLanguageQuery;
import app.domain.query.CountriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The Factory type parameter is CountryWorkoutRepository, so this class is what produces that
 * repository wherever the graph needs one.
 */
public final class WorkoutRepositoryFactory implements Factory<CountryWorkoutRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseHelper> workoutDatabaseProvider;

  /**
   * Typed as CountriesUseCase, the use case that takes no language argument, unlike the provider
   * below it.
   */
  private final Provider<CountriesUseCase> countriesQueryProvider;

  private final Provider<CountriesForLanguageQuery> countriesForLanguageQueryProvider;

  private final Provider<CitiesForLanguageQuery> citiesForLanguageQueryProvider;

  public WorkoutRepositoryFactory(Provider<Context> contextProvider,
      Provider<DatabaseHelper> workoutDatabaseProvider,
      Provider<CountriesUseCase> countriesQueryProvider,
      Provider<CountriesForLanguageQuery> countriesForLanguageQueryProvider,
      Provider<CitiesForLanguageQuery> citiesForLanguageQueryProvider) {
    this.contextProvider = contextProvider;
    this.workoutDatabaseProvider = workoutDatabaseProvider;
    this.countriesQueryProvider = countriesQueryProvider;
    this.countriesForLanguageQueryProvider = countriesForLanguageQueryProvider;
    this.citiesForLanguageQueryProvider = citiesForLanguageQueryProvider;
  }

  @Override
  public CountryWorkoutRepository get() {
    // Arguments are positional in the order context, database, countries use case,
    // countries-for-language, cities-for-language. Each get() calls every provider once and
    // returns a fresh repository.
    return new CountryWorkoutRepository(contextProvider.get(), workoutDatabaseProvider.get(), countriesQueryProvider.get(), countriesForLanguageQueryProvider.get(), citiesForLanguageQueryProvider.get());
  }

  /**
   * Same argument order as the constructor; this static entry point exists so callers can build
   * the factory without calling the constructor directly.
   */
  public static WorkoutRepositoryFactory create(Provider<Context> contextProvider,
      Provider<DatabaseHelper> workoutDatabaseProvider,
      Provider<CountriesUseCase> countriesQueryProvider,
      Provider<CountriesForLanguageQuery> countriesForLanguageQueryProvider,
      Provider<CitiesForLanguageQuery> citiesForLanguageQueryProvider) {
    return new WorkoutRepositoryFactory(contextProvider, workoutDatabaseProvider, countriesQueryProvider, countriesForLanguageQueryProvider, citiesForLanguageQueryProvider);
  }
}
