package app.di

import app.auth.token.BasicAuthGenerator
import app.auth.token.TokenSigner
import app.network.api.AuthApiInterface
import app.network.api.CountriesApiInterface
import app.network.api.SyncApiInterface
import app.network.api.UsersApiInterface
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import javax.inject.Singleton

@Module
class ApiModule {

    /**
     * Every TokenSigner injection gets the single BasicAuthGenerator instance.
     */
    @Provides
    @Singleton
    fun provideAuthRepository(generator: BasicAuthGenerator): TokenSigner {
        return generator
    }

    /**
     * Each API proxy is built once from the shared Retrofit, so all proxies share its client,
     * cache and interceptors.
     */
    @Provides
    @Singleton
    fun provideAuthApi(retrofit: Retrofit): AuthApiInterface {
        return retrofit.create(AuthApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideCountriesApi(retrofit: Retrofit): CountriesApiInterface {
        return retrofit.create(CountriesApiInterface::class.java)
    }

    @Provides
    @Singleton
    fun provideSyncApi(retrofit: Retrofit): SyncApiInterface {
        return retrofit.create(SyncApiInterface::class.java)
    }


    @Provides
    @Singleton
    fun provideUsersApi(retrofit: Retrofit): UsersApiInterface {
        return retrofit.create(UsersApiInterface::class.java)
    }
}
