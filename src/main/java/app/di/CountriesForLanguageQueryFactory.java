/*
 * Supplies CountriesForLanguageQuery from a CityListRepository. get() resolves the repository,
 * then the static proxy method runs DomainBindingsModule.bindCountriesForLanguageQuery, which
 * returns it unchanged as the query type. The factory keeps only the module and the provider, so
 * every get() repeats the lookup and the binding.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.CityListRepository;
import app.domain.query.CountriesForLanguageQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountriesForLanguageQueryFactory implements Factory<CountriesForLanguageQuery> {
  private final DomainBindingsModule module;

  private final Provider<CityListRepository> cityListRepositoryProvider;

  public CountriesForLanguageQueryFactory(DomainBindingsModule module,
      Provider<CityListRepository> cityListRepositoryProvider) {
    this.module = module;
    this.cityListRepositoryProvider = cityListRepositoryProvider;
  }

  public static CountriesForLanguageQueryFactory create(DomainBindingsModule module,
      Provider<CityListRepository> cityListRepositoryProvider) {
    return new CountriesForLanguageQueryFactory(module, cityListRepositoryProvider);
  }

  public static CountriesForLanguageQuery proxyBindCountriesForLanguageQuery(DomainBindingsModule instance,
      CityListRepository repository) {
    // Because of this check, get() either returns a non-null query or throws NullPointerException
    // with this message. A null repository from the provider ends up here too.
    return Preconditions.checkNotNull(instance.bindCountriesForLanguageQuery(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountriesForLanguageQuery get() {
    return proxyBindCountriesForLanguageQuery(module, cityListRepositoryProvider.get());
  }
}
