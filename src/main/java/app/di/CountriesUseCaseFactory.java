/*
 * Supplies CountriesUseCase by resolving a RunListRepository and passing it to
 * DomainBindingsModule.bindCountriesUseCase, which returns that object as the use case. The static
 * proxy carries the binding and its null check. get() adds only the provider call and holds no
 * result between calls.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.CountriesUseCase;
import app.domain.query.RunListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CountriesUseCaseFactory implements Factory<CountriesUseCase> {
  private final DomainBindingsModule module;

  private final Provider<RunListRepository> runListRepositoryProvider;

  public CountriesUseCaseFactory(DomainBindingsModule module,
      Provider<RunListRepository> runListRepositoryProvider) {
    this.module = module;
    this.runListRepositoryProvider = runListRepositoryProvider;
  }

  public static CountriesUseCaseFactory create(DomainBindingsModule module,
      Provider<RunListRepository> runListRepositoryProvider) {
    return new CountriesUseCaseFactory(module, runListRepositoryProvider);
  }

  public static CountriesUseCase proxyBindCountriesUseCase(DomainBindingsModule instance,
      RunListRepository repository) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindCountriesUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountriesUseCase get() {
    return proxyBindCountriesUseCase(module, runListRepositoryProvider.get());
  }
}
