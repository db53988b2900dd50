/*
 * Only sets the layout; everything after launch happens in the presenter behind the injected
 * SplashView.
 */
package com.lorberia.workout100days.screens.activity_splash

import android.os.Bundle
import app.ui.base.BaseActivity
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_splash.di.SplashModule
import javax.inject.Inject

/**
 * The launcher. SplashPresenter (held in view) routes away 2 s after CREATE.
 */
class SplashActivity : BaseActivity(), SplashScreen {

    /**
     * Never read here; the field keeps the view, and what it holds, referenced for the activity's
     * life.
     */
    @Inject lateinit var view: SplashView

    override fun initLayout() {
        // Injected before super.onCreate, so the presenter sees the CREATE event.
        app.appComponent
                .createSplashComponent(SplashModule(this))
                .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
