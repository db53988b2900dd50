/*
 * Supplies NetworkChecker by taking a NetworkConnectivityChecker from its provider and passing it
 * to AppModule.provideRepository. The static provideNetworkChecker carries that module call and
 * its null check, and get() only adds the provider lookup. Nothing is kept between calls.
 */
package app.di;

import javax.inject.Provider;

import app.network.NetworkChecker;
import app.network.NetworkConnectivityChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderBinderFactory implements Factory<NetworkChecker> {
  private final AppModule module;

  private final Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider;

  public ProviderBinderFactory(AppModule module,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    this.module = module;
    this.networkConnectivityCheckerProvider = networkConnectivityCheckerProvider;
  }

  public static ProviderBinderFactory create(AppModule module,
      Provider<NetworkConnectivityChecker> networkConnectivityCheckerProvider) {
    return new ProviderBinderFactory(module, networkConnectivityCheckerProvider);
  }

  public static NetworkChecker provideNetworkChecker(AppModule module,
      NetworkConnectivityChecker repository) {
    // Delegates to provideRepository on AppModule. A null from it throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkChecker get() {
    return provideNetworkChecker(module, networkConnectivityCheckerProvider.get());
  }
}
