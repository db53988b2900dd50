/*
 * Supplies the AuthApi binding by taking a Retrofit instance from the injected provider and
 * handing it to ApiModule.provideAuthApi on every get call. A null result from the module throws
 * NullPointerException instead of being injected.
 */
package app.di;

import app.network.api.AuthApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDayStoreFactory implements Factory<AuthApi> {
    private final ApiModule module;

    private final Provider<retrofit2.Retrofit> provider;

    public ProvideDayStoreFactory(ApiModule module, Provider<retrofit2.Retrofit> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideDayStoreFactory create(ApiModule module, Provider<retrofit2.Retrofit> provider) {
        return new ProvideDayStoreFactory(module, provider);
    }

    /**
     * Static entry point for callers that already hold the module and a Retrofit; nothing is
     * cached, so each call builds through the module again.
     */
    public static AuthApi provideDayStore(ApiModule instance, retrofit2.Retrofit client) {
        return Preconditions.checkNotNull(instance.provideAuthApi(client), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AuthApi get() {
        return provideDayStore(this.module, this.provider.get());
    }
}
