/*
 * Builds AuthRepositoryImpl instances for Dagger from eight providers, covering token signing and
 * storage, user info and the record, sign-up and remote-service calls. The constructor and the
 * static create method only store the providers. The work happens in get(), which resolves every
 * provider on each call and passes the results by position to the AuthRepositoryImpl constructor.
 * The factory has no other state, so each get() call returns a new repository.
 */
package app.interactor;

import app.account.auth.NamedRecordFetcher;
import app.account.auth.RecordFetcher;
import app.account.auth.RemoteService;
import app.account.auth.WorkoutFetcher;
import app.account.register.SignUpApi;
import app.auth.token.TokenSigner;
import app.prefs.TokenStore;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see AuthRepositoryImpl
 */
public final class AuthModelFactory implements Factory<AuthRepositoryImpl> {
    /**
     * The eight fields are declared in the same order as the constructor parameters and the
     * arguments in get(). Keeping these three lists aligned is what routes each provider to the
     * matching repository parameter.
     */
    private final Provider<TokenSigner> tokenGeneratorProvider;

    private final Provider<TokenStore> tokenProvider;

    private final Provider<UserInfoService> userInfoServiceProvider;

    private final Provider<RecordFetcher> loginCommandProvider;

    private final Provider<SignUpApi> registrationCommandProvider;

    private final Provider<WorkoutFetcher> updateProfileCommandProvider;

    private final Provider<RemoteService> changePasswordCommandProvider;

    private final Provider<NamedRecordFetcher> resetPasswordCommandProvider;

    public AuthModelFactory(Provider<TokenSigner> tokenGeneratorProvider,
                            Provider<TokenStore> tokenProvider,
                            Provider<UserInfoService> userInfoServiceProvider,
                            Provider<RecordFetcher> loginCommandProvider,
                            Provider<SignUpApi> registrationCommandProvider,
                            Provider<WorkoutFetcher> updateProfileCommandProvider,
                            Provider<RemoteService> changePasswordCommandProvider,
                            Provider<NamedRecordFetcher> resetPasswordCommandProvider) {

        // Providers are stored here but not called, so creating the factory does not create any
        // token, service or fetcher.
        this.tokenGeneratorProvider = tokenGeneratorProvider;
        this.tokenProvider = tokenProvider;
        this.userInfoServiceProvider = userInfoServiceProvider;
        this.loginCommandProvider = loginCommandProvider;
        this.registrationCommandProvider = registrationCommandProvider;
        this.updateProfileCommandProvider = updateProfileCommandProvider;
        this.changePasswordCommandProvider = changePasswordCommandProvider;
        this.resetPasswordCommandProvider = resetPasswordCommandProvider;
    }

    /**
     * A static equivalent of the constructor that takes the same eight providers in the same
     * order.
     */
    public static AuthModelFactory create(Provider<TokenSigner> tokenGeneratorProvider,
                                          Provider<TokenStore> tokenProvider,
                                          Provider<UserInfoService> userInfoServiceProvider,
                                          Provider<RecordFetcher> loginCommandProvider,
                                          Provider<SignUpApi> registrationCommandProvider,
                                          Provider<WorkoutFetcher> updateProfileCommandProvider,
                                          Provider<RemoteService> changePasswordCommandProvider,
                                          Provider<NamedRecordFetcher> resetPasswordCommandProvider) {

        return new AuthModelFactory(tokenGeneratorProvider, tokenProvider, userInfoServiceProvider, loginCommandProvider,
                registrationCommandProvider, updateProfileCommandProvider, changePasswordCommandProvider,
                resetPasswordCommandProvider);
    }

    @Override
    public AuthRepositoryImpl get() {
        // Java evaluates the arguments left to right, so the eight provider.get() calls run in the
        // order written before the repository constructor runs. If any of them throws, no
        // repository is built. Whether two calls to get() share a dependency depends on how each
        // provider is bound.
        return new AuthRepositoryImpl(tokenGeneratorProvider.get(), tokenProvider.get(), userInfoServiceProvider.get(),
                loginCommandProvider.get(), registrationCommandProvider.get(), updateProfileCommandProvider.get(),
                changePasswordCommandProvider.get(), resetPasswordCommandProvider.get());
    }
}
