/*
 * Sets up process-wide state for the application: on attach it wraps the base context through
 * LocaleManager so resources follow its locale, and in onCreate it starts crash reporting,
 * initializes VKSdk and builds the Dagger AppComponent from its modules. The component is exposed
 * read-only to the rest of the app, and a Google Analytics tracker is created lazily on first
 * request and then cached.
 */
package com.lorberia.workout100days.app

import android.app.Application
import android.content.Context
import app.config.AppConfig
import app.di.component.AppComponent
import app.di.component.DaggerAppComponent
import app.di.AppModule
import app.di.DomainBindingsModule
import app.di.NetworkModule
import app.di.module.RepositoryModule
import app.di.SettingsBindingsModule
import app.di.WorkoutBindingsModule
import app.data.stats.LocaleManager
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.vk.sdk.VKSdk
import io.fabric.sdk.android.Fabric

class App : Application() {

    private var tracker: Tracker? = null

    lateinit var appComponent: AppComponent
        private set

    override fun attachBaseContext(base: Context) {
        val context = LocaleManager.wrapContext(base)
        super.attachBaseContext(context)

        val configuration = context.resources.configuration
        // Pushes the wrapped context's configuration into resources, keeping the current display
        // metrics.
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Synchronized so that concurrent first calls create only one tracker; later calls return the
     * cached instance.
     */
    @Synchronized
    fun getTracker(): Tracker =
        tracker ?: GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0").also { tracker = it }

    override fun onCreate() {
        super.onCreate()

        initCrashlytics()

        VKSdk.initialize(this)

        // Built after Crashlytics and VKSdk are initialized; appComponent is lateinit, so reading
        // it before onCreate reaches this point throws.
        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .repositoryModule(RepositoryModule())
            .networkModule(NetworkModule(AppConfig.INSTANCE.getApiBaseUrl()))
            .workoutBindingsModule(WorkoutBindingsModule())
            .domainBindingsModule(DomainBindingsModule())
            .settingsBindingsModule(SettingsBindingsModule())
            .build()

        initialize()
    }

    private fun initialize() {
    }

    private fun initCrashlytics() {
        val crashlyticsBuilder = Crashlytics.Builder()
        val coreBuilder = CrashlyticsCore.Builder()
        // The core crash reporting kit is explicitly left enabled.
        coreBuilder.disabled(false)
        crashlyticsBuilder.core(coreBuilder.build())
        Fabric.with(this, crashlyticsBuilder.build())
    }
}
