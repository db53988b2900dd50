/*
 * Supplies the OkHttp Cache built by NetworkModule.provideCache from the Application that the
 * provider returns. get reads the provider and calls the module each time, and a null Cache throws
 * NullPointerException.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;

public final class ProvideHttpCacheFactory implements Factory<Cache> {
    private final NetworkModule module;

    private final Provider<Application> provider;

    public ProvideHttpCacheFactory(NetworkModule module, Provider<Application> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideHttpCacheFactory create(NetworkModule module, Provider<Application> provider) {
        return new ProvideHttpCacheFactory(module, provider);
    }

    /**
     * Static form for callers already holding the module and the Application; it adds only the
     * null check.
     */
    public static Cache provideHttpCache(NetworkModule instance, Application application) {
        return Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Cache get() {
        return provideHttpCache(this.module, this.provider.get());
    }
}
