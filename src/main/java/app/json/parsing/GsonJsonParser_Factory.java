/*
 * Dagger factory that builds a new GsonJsonParser on every get(), taking a Gson from the provider
 * at that call rather than at construction. create() is a static shorthand for the constructor.
 */
package app.json.parsing;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonJsonParser_Factory implements Factory<GsonJsonParser> {
    private final Provider<Gson> gsonProvider;

    @Override
    public GsonJsonParser get() {
        return new GsonJsonParser(this.gsonProvider.get());
    }

    public static GsonJsonParser_Factory create(Provider<Gson> gsonProvider) {
        return new GsonJsonParser_Factory(gsonProvider);
    }

    public GsonJsonParser_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }
}
