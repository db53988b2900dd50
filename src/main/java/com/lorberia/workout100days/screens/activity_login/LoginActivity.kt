/*
 * Hosts the login screen and builds its dependency graph. onCreate reads the open mode from the
 * intent extras and stores it before calling super.onCreate, so getInitialAction returns the
 * requested mode from then on. initLayout creates the activity component and injects this
 * activity. Fragments and dialogs then call the matching inject overload, which attaches a child
 * component with its own module. Every inject overload uses the lateinit component, so each one
 * only works after initLayout has run.
 */
package com.lorberia.workout100days.screens.activity_login

import android.os.Bundle
import com.lorberia.workout100days.R
import app.cityselect.CitySelectFragment
import app.cityselect.PlanInjector
import app.history.inject.CountrySelectDialog
import app.history.inject.HistoryInjector
import com.lorberia.workout100days.screens.activity_login.di.LoginActivityComponent
import com.lorberia.workout100days.screens.activity_login.di.LoginModule
import com.lorberia.workout100days.screens.activity_login.presenter.LoginFragment
import com.lorberia.workout100days.screens.activity_login.presenter.PresenterInjector
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileFragment
import com.lorberia.workout100days.screens.activity_login.presenter2.ProfileViewInjector
import app.ui.base.BaseActivity
import injection.feature.screens.select.city.module.CitySelectModule
import injection.feature.screens.select.country.module.CountrySelectModule
import javax.inject.Inject

class LoginActivity : BaseActivity(), LoginView, PresenterInjector, ProfileViewInjector,
    HistoryInjector, PlanInjector {

    companion object IntentFactory {
        /**
         * Stores the enum name under "keyOpenMode", the same key onCreate reads. For example,
         * LoginAction.LOGIN travels as the string "LOGIN" and valueOf turns it back into the enum.
         */
        fun createIntentExtras(loginAction: LoginAction): Bundle {
            val bundle = Bundle()
            bundle.putString("keyOpenMode", loginAction.name)
            return bundle
        }

    }

    // region ======================= Dagger injections =========================================
    private lateinit var component: LoginActivityComponent

    @Inject
    lateinit var presenter: LoginRouter
    // endregion

    private var openMode = LoginAction.LOGIN
    override fun getInitialAction(): LoginAction {
        return openMode
    }


    override fun initLayout() {
        // Other inject calls reuse this component, so it must be assigned here before any fragment
        // asks to be injected.
        component = app.appComponent.createLoginComponent(LoginModule(this))
        component.inject(this)
    }

    override fun inject(activity: LoginFragment) {
        component.bindLoginComponent(
            com.lorberia.workout100days.screens.activity_login.presenter.di.LoginModule(activity)
        ).inject(activity)
    }

    override fun inject(activity: ProfileFragment) {
        component.bindLoginSubcomponent(
            com.lorberia.workout100days.screens.activity_login.
            module.
            LoginModule(activity)
        ).inject(activity)
    }

    override fun inject(fragment: CitySelectFragment) {
        component.bindCitySelectModule(CitySelectModule(fragment)).inject(fragment)
    }

    override fun inject(dialog: CountrySelectDialog) {
        component.bindCountrySelectModule(CountrySelectModule(dialog)).inject(dialog)
    }

    /**
     * Back closes the whole activity instead of popping fragments.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Falls back to LOGIN when there are no extras or no key. A name that matches no
        // LoginAction makes valueOf throw IllegalArgumentException.
        val keyOpenMode = intent.extras?.getString("keyOpenMode")
            ?: LoginAction.LOGIN.name
        openMode = LoginAction.valueOf(keyOpenMode)

        // openMode is assigned first, so anything that reads getInitialAction during base creation
        // sees the requested mode.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
    }
}
