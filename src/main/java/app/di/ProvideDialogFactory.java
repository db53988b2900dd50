/*
 * Dagger factory for the JsonParser binding: get asks its provider for a GsonJsonParser and passes
 * it, together with the stored NetworkModule, to the static provideDialog. The same static method
 * serves callers that already have both arguments.
 */
package app.di;

import app.json.parsing.GsonJsonParser;
import app.json.parsing.JsonParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the JsonParser that NetworkModule.provideJsonParser builds from a GsonJsonParser. A null
 * result throws NullPointerException instead of being injected.
 */
public final class ProvideDialogFactory implements Factory<JsonParser> {
    private final NetworkModule module;

    private final Provider<GsonJsonParser> provider;

    public ProvideDialogFactory(NetworkModule module, Provider<GsonJsonParser> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideDialogFactory create(NetworkModule module, Provider<GsonJsonParser> provider) {
        return new ProvideDialogFactory(module, provider);
    }

    /**
     * Checks the module's return value before handing it out, so the failure surfaces here rather
     * than later at the point of use.
     */
    public static JsonParser provideDialog(NetworkModule instance, GsonJsonParser gsonJsonParser) {
        return Preconditions.checkNotNull(instance.provideJsonParser(gsonJsonParser), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public JsonParser get() {
        // Each call reads the provider and runs the module method again; this factory keeps no
        // instance between calls.
        return provideDialog(this.module, this.provider.get());
    }
}
