/*
 * Yields CitiesForLanguageQuery by resolving a CitySearchRepository and passing it through
 * DomainBindingsModule.bindCitiesForLanguageQuery, which gives the repository back typed as the
 * query. get() does the provider lookup and defers to the static proxy method. Callers can also
 * use that method directly with a module and a repository. No result is cached between calls.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.CitiesForLanguageQuery;
import app.domain.query.CitySearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CitiesForLanguageQueryFactory implements Factory<CitiesForLanguageQuery> {
  private final DomainBindingsModule module;

  private final Provider<CitySearchRepository> citySearchRepositoryProvider;

  public CitiesForLanguageQueryFactory(DomainBindingsModule module,
      Provider<CitySearchRepository> citySearchRepositoryProvider) {
    this.module = module;
    this.citySearchRepositoryProvider = citySearchRepositoryProvider;
  }

  public static CitiesForLanguageQueryFactory create(DomainBindingsModule module,
      Provider<CitySearchRepository> citySearchRepositoryProvider) {
    return new CitiesForLanguageQueryFactory(module, citySearchRepositoryProvider);
  }

  public static CitiesForLanguageQuery proxyBindCitiesForLanguageQuery(DomainBindingsModule instance,
      CitySearchRepository repository) {
    // A null repository comes straight back from the binding and is rejected here with
    // NullPointerException and this message.
    return Preconditions.checkNotNull(instance.bindCitiesForLanguageQuery(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CitiesForLanguageQuery get() {
    return proxyBindCitiesForLanguageQuery(module, citySearchRepositoryProvider.get());
  }
}
