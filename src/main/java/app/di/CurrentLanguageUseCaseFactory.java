/*
 * Supplies CurrentLanguageUseCase from a CurrentRunDateRepository. get() takes the repository from
 * its provider, and the static proxy method passes it through
 * DomainBindingsModule.bindCurrentLanguageUseCase, which returns the same object typed as the use
 * case. The proxy can be called without a factory when both arguments are at hand. Nothing is
 * cached, so each get() repeats the lookup.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.CurrentLanguageUseCase;
import app.domain.query.CurrentRunDateRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurrentLanguageUseCaseFactory implements Factory<CurrentLanguageUseCase> {
  private final DomainBindingsModule module;

  private final Provider<CurrentRunDateRepository> currentRunDateRepositoryProvider;

  public CurrentLanguageUseCaseFactory(DomainBindingsModule module,
      Provider<CurrentRunDateRepository> currentRunDateRepositoryProvider) {
    this.module = module;
    this.currentRunDateRepositoryProvider = currentRunDateRepositoryProvider;
  }

  public static CurrentLanguageUseCaseFactory create(DomainBindingsModule module,
      Provider<CurrentRunDateRepository> currentRunDateRepositoryProvider) {
    return new CurrentLanguageUseCaseFactory(module, currentRunDateRepositoryProvider);
  }

  public static CurrentLanguageUseCase proxyBindCurrentLanguageUseCase(DomainBindingsModule instance,
      CurrentRunDateRepository repository) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindCurrentLanguageUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CurrentLanguageUseCase get() {
    return proxyBindCurrentLanguageUseCase(module, currentRunDateRepositoryProvider.get());
  }
}
