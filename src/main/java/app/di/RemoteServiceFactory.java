/*
 * Supplies RemoteService by taking a RawResponseRepository from its provider and passing it to
 * WorkoutBindingsModule.bindRemoteService, which returns the same object typed as RemoteService.
 * The static proxy method holds the module call and the null check. get() adds only the provider
 * lookup and keeps nothing between calls.
 */
package app.di;

import javax.inject.Provider;

import app.account.auth.RawResponseRepository;
import app.account.auth.RemoteService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteServiceFactory implements Factory<RemoteService> {
  private final WorkoutBindingsModule module;

  private final Provider<RawResponseRepository> rawResponseRepositoryProvider;

  public RemoteServiceFactory(WorkoutBindingsModule module,
      Provider<RawResponseRepository> rawResponseRepositoryProvider) {
    this.module = module;
    this.rawResponseRepositoryProvider = rawResponseRepositoryProvider;
  }

  public static RemoteServiceFactory create(WorkoutBindingsModule module,
      Provider<RawResponseRepository> rawResponseRepositoryProvider) {
    return new RemoteServiceFactory(module, rawResponseRepositoryProvider);
  }

  public static RemoteService proxyBindRemoteService(WorkoutBindingsModule instance,
      RawResponseRepository repository) {
    // A null repository is handed straight back by the binding and rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.bindRemoteService(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteService get() {
    return proxyBindRemoteService(module, rawResponseRepositoryProvider.get());
  }
}
