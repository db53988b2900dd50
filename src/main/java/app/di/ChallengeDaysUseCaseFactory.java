/*
 * Supplies ChallengeDaysUseCase by resolving a ChallengeDaysQuery and passing it to
 * DomainBindingsModule.bindChallengeDaysUseCase, which hands back the same object typed as the use
 * case. The static proxy method does the binding for callers that already hold both values, and
 * get() builds on it. No instance is kept, so each get() repeats both steps.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.ChallengeDaysQuery;
import app.domain.query.ChallengeDaysUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeDaysUseCaseFactory implements Factory<ChallengeDaysUseCase> {
  private final DomainBindingsModule module;

  private final Provider<ChallengeDaysQuery> challengeDaysQueryProvider;

  public ChallengeDaysUseCaseFactory(DomainBindingsModule module,
      Provider<ChallengeDaysQuery> challengeDaysQueryProvider) {
    this.module = module;
    this.challengeDaysQueryProvider = challengeDaysQueryProvider;
  }

  public static ChallengeDaysUseCaseFactory create(DomainBindingsModule module,
      Provider<ChallengeDaysQuery> challengeDaysQueryProvider) {
    return new ChallengeDaysUseCaseFactory(module, challengeDaysQueryProvider);
  }

  public static ChallengeDaysUseCase proxyBindChallengeDaysUseCase(DomainBindingsModule instance,
      ChallengeDaysQuery repository) {
    // A null from the binding throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindChallengeDaysUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChallengeDaysUseCase get() {
    return proxyBindChallengeDaysUseCase(module, challengeDaysQueryProvider.get());
  }
}
