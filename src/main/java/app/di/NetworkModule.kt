/*
 * Dagger module that builds the HTTP stack from the base URL passed to its constructor. A lenient
 * Gson with custom Int and Double adapters backs Retrofit's converter. An OkHttpClient with a 10
 * MB disk cache, a logging interceptor and an auth interceptor carries Retrofit's calls, which
 * Retrofit adapts to RxJava 2 types. Every provider is singleton-scoped, so one Gson, cache and
 * client are shared app-wide.
 */
package app.di

import android.app.Application
import app.auth.token.AuthInterceptor
import app.json.DoubleTypeAdapter
import app.json.IntegerTypeAdapter
import app.json.parsing.GsonJsonParser
import app.json.parsing.JsonParser
import com.lorberia.workout100days.BuildConfig
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
class NetworkModule(private val baseUrl: String) {

    @Singleton
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Int::class.java, IntegerTypeAdapter())
            .registerTypeAdapter(Double::class.java, DoubleTypeAdapter())
            .setLenient()
            .create()
    }

    @Singleton
    @Provides
    fun provideJsonParser(parser: GsonJsonParser): JsonParser {
        return parser
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(baseUrl)
            .client(client)
            .build()
    }

    @Provides
    @Singleton
    fun provideCache(application: Application): Cache {
        val cacheSize = 10 * 1024 * 1024 // 10 MB
        return Cache(application.cacheDir, cacheSize.toLong())
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        cache: Cache,
        interceptor: HttpLoggingInterceptor,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(interceptor)
            .addInterceptor(authInterceptor)
            .readTimeout(120, TimeUnit.SECONDS)
            .connectTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        // Debug builds log full headers and bodies; other builds log nothing.
        interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    companion object
}
