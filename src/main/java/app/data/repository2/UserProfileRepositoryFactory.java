/*
 * Dagger factory that builds a UserProfileRepositoryImpl on every get() call. It asks the injected
 * provider for a UserProfileQuery at that moment, not when the factory is created.
 */
package app.data.repository2;

import app.domain.query.UserProfileQuery;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepositoryFactory implements Factory<UserProfileRepositoryImpl> {
  private final Provider<UserProfileQuery> userProfileQueryProvider;

  public UserProfileRepositoryFactory(Provider<UserProfileQuery> userProfileQueryProvider) {
    this.userProfileQueryProvider = userProfileQueryProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // A new repository is created on each call, so callers that need one shared instance must get
    // scoping from the component.
    return new UserProfileRepositoryImpl(userProfileQueryProvider.get());
  }

  public static UserProfileRepositoryFactory create(
      Provider<UserProfileQuery> userProfileQueryProvider) {
    return new UserProfileRepositoryFactory(userProfileQueryProvider);
  }
}
