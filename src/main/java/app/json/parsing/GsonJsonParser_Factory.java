package app.json.parsing;

import com.google.gson.Gson;

import e.c.c_2;

import javax.inject.Provider;

/**
 * Creates a new GsonJsonParser on each get(), taking the Gson from the provider at that moment
 * rather than at construction.
 */
public final class GsonJsonParser_Factory implements c_2<GsonJsonParser> {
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
