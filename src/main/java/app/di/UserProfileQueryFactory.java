/*
 * Supplies UserProfileQuery from a UserProfileRepository. get() resolves the repository, and the
 * static proxy method binds it through DomainBindingsModule.bindUserProfileQuery, which returns it
 * unchanged as the query type. The proxy also serves callers that already hold a module and a
 * repository. The factory stores no result between calls.
 */
package app.di;

import javax.inject.Provider;

import app.domain.query.UserProfileQuery;
import app.domain.query.UserProfileRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileQueryFactory implements Factory<UserProfileQuery> {
  private final DomainBindingsModule module;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  public UserProfileQueryFactory(DomainBindingsModule module,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    this.module = module;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
  }

  public static UserProfileQueryFactory create(DomainBindingsModule module,
      Provider<UserProfileRepository> userProfileRepositoryProvider) {
    return new UserProfileQueryFactory(module, userProfileRepositoryProvider);
  }

  public static UserProfileQuery proxyBindUserProfileQuery(DomainBindingsModule instance,
      UserProfileRepository repository) {
    // A null result throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.bindUserProfileQuery(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserProfileQuery get() {
    return proxyBindUserProfileQuery(module, userProfileRepositoryProvider.get());
  }
}
