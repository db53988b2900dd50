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
import com.crashlytics.android.a_2
import com.crashlytics.android.e.l
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.vk.sdk.j_2
import f.a.a.a.c_2

class App : Application() {

    private var tracker: Tracker? = null

    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
        private set

    /**
     * Wrap the base context before calling super so resources resolve through LocaleManager, then
     * copy that configuration onto the application resources so both use the same locale.
     */
    override fun attachBaseContext(base: Context?) {
        val context = LocaleManager.wrapContext(base)
        super.attachBaseContext(context)

        val configuration = context.resources.configuration
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * Synchronized so concurrent first calls create a single tracker; later calls return the
     * cached instance.
     */
    @Synchronized
    fun getTracker(): Tracker =
        tracker ?: GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0").also { tracker = it }

    override fun onCreate() {
        super.onCreate()

        initCrashlytics()

        j_2.b(this)

        appComponent = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .repositoryModule(RepositoryModule())
            .networkModule(NetworkModule(AppConfig.getApiBaseUrl()))
            .workoutBindingsModule(WorkoutBindingsModule())
            .domainBindingsModule(DomainBindingsModule())
            .settingsBindingsModule(SettingsBindingsModule())
            .build()

        initialize()
    }

    private fun initialize() {
    }

    private fun initCrashlytics() {
        val crashlyticsBuilder = a_2.a_3()
        val coreBuilder = l.d_2()
        coreBuilder.a(false)
        crashlyticsBuilder.a(coreBuilder.a())
        c_2.a(this, crashlyticsBuilder.a())
    }
}
