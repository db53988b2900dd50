/*
 * Supplies ChallengeProgressUseCase by taking a UserListRepository from its provider and handing
 * it to DomainBindingsModule.bindChallengeProgressUseCase, which returns the same object as the
 * use-case type. The static proxy method holds the module call and the null check, so get() only
 * adds the provider lookup. Nothing is stored, so each get() asks the provider and the module
 * again.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.ChallengeProgressUseCase;
import app.domain.query.UserListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChallengeProgressUseCaseFactory implements Factory<ChallengeProgressUseCase> {
  private final DomainBindingsModule module;

  private final Provider<UserListRepository> userListRepositoryProvider;

  public ChallengeProgressUseCaseFactory(DomainBindingsModule module,
      Provider<UserListRepository> userListRepositoryProvider) {
    this.module = module;
    this.userListRepositoryProvider = userListRepositoryProvider;
  }

  public static ChallengeProgressUseCaseFactory create(DomainBindingsModule module,
      Provider<UserListRepository> userListRepositoryProvider) {
    return new ChallengeProgressUseCaseFactory(module, userListRepositoryProvider);
  }

  public static ChallengeProgressUseCase proxyBindChallengeProgressUseCase(DomainBindingsModule instance,
      UserListRepository repository) {
    // A null from the binding throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindChallengeProgressUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChallengeProgressUseCase get() {
    return proxyBindChallengeProgressUseCase(module, userListRepositoryProvider.get());
  }
}
