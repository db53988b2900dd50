/*
 * Supplies a TokenSigner by passing a BasicAuthGenerator from the provider into
 * ApiModule.provideAuthRepository. Every get call repeats that lookup and module call, and a null
 * TokenSigner throws NullPointerException.
 */
package app.di;

import app.auth.token.BasicAuthGenerator;
import app.auth.token.TokenSigner;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStoreFactory implements Factory<TokenSigner> {
    private final ApiModule module;

    private final Provider<BasicAuthGenerator> provider;

    public ProvideStoreFactory(ApiModule module, Provider<BasicAuthGenerator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProvideStoreFactory create(ApiModule module, Provider<BasicAuthGenerator> provider) {
        return new ProvideStoreFactory(module, provider);
    }

    /**
     * Static entry point; the module method's result is returned as is once it passes the null
     * check.
     */
    public static TokenSigner provideStore(ApiModule instance, BasicAuthGenerator authGenerator) {
        return Preconditions.checkNotNull(instance.provideAuthRepository(authGenerator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TokenSigner get() {
        return provideStore(this.module, this.provider.get());
    }
}
