/*
 * Dagger module that wraps the App passed to its constructor. It provides that App as Application,
 * its application context as Context, NetworkConnectivityChecker bound as NetworkChecker, and the
 * default SharedPreferences, each as a singleton.
 */
package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.network.NetworkChecker
import app.network.NetworkConnectivityChecker
import com.lorberia.workout100days.app.App
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: App) {

    @Provides
    @Singleton
    fun provideApplication(): Application {
        return app
    }

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    @Singleton
    fun provideRepository(repository: NetworkConnectivityChecker): NetworkChecker {
        return repository
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(app.applicationContext)
    }

}
