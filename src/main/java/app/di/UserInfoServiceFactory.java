/*
 * Supplies UserInfoService by resolving a ProfileManager and passing it to
 * DataBindingsModule.bindUserInfoService, which returns that object as the service type. get()
 * does the lookup and delegates to the static proxy method. Nothing is cached, so each call
 * resolves again.
 */
package app.di;

import javax.inject.Provider;

import app.interactor.ProfileManager;
import app.interactor.UserInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoServiceFactory implements Factory<UserInfoService> {
  private final DataBindingsModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  public UserInfoServiceFactory(DataBindingsModule module,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static UserInfoServiceFactory create(DataBindingsModule module,
      Provider<ProfileManager> profileManagerProvider) {
    return new UserInfoServiceFactory(module, profileManagerProvider);
  }

  public static UserInfoService proxyBindUserInfoService(DataBindingsModule instance,
      ProfileManager repository) {
    // A null from the binding throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.bindUserInfoService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserInfoService get() {
    return proxyBindUserInfoService(module, profileManagerProvider.get());
  }
}
