/*
 * Dagger factory that supplies a ResourceStringResolver, building a new one on every get() from
 * the Context its provider returns at that time. create() is a static alternative to calling the
 * constructor.
 */
package app.resources2;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringResolver_Factory implements Factory<ResourceStringResolver> {
    private final Provider<Context> contextProvider;

    @Override
    public ResourceStringResolver get() {
        return new ResourceStringResolver(this.contextProvider.get());
    }

    public static StringResolver_Factory create(Provider<Context> contextProvider) {
        return new StringResolver_Factory(contextProvider);
    }

    public StringResolver_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
