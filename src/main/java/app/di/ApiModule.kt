/*
 * Dagger module that binds BasicAuthGenerator as the TokenSigner. It also creates the four
 * Retrofit service interfaces from the injected Retrofit, so they share its base URL, converters
 * and HTTP client. Every binding is singleton-scoped.
 */
package app.di

import app.auth.token.BasicAuthGenerator
import app.auth.token.TokenSigner
import app.network.api.AuthApi
import app.network.api.LocationApi
import app.network.api.ChallengeApi
import app.network.api.UserApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class ApiModule {

    /**
     * Anything that injects TokenSigner receives the same cached BasicAuthGenerator instance.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(generator: BasicAuthGenerator): TokenSigner {
        return generator
    }

    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApi {
        return retrofit.create(AuthApi::class.java)
    }

    @Provides
    @Singleton
    fun provideCountriesApi(retrofit: Retrofit): LocationApi {
        return retrofit.create(LocationApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSyncApi(retrofit: Retrofit): ChallengeApi {
        return retrofit.create(ChallengeApi::class.java)
    }


    @Provides
    @Singleton
    fun provideUsersApi(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }
}
