/*
 * Hosts the main screen with a bottom navigation bar and gives each of its fragments a dependency
 * graph. initLayout builds the activity's component, and each fragment injector call turns that
 * component into a fresh subcomponent. Tab choices flow from the bar's click listeners into the
 * presenter, which navigates and then calls setSelectedTab to highlight the bar. The chosen index
 * lives in tabIndex and survives recreation through the saved-instance bundle. The presenter reads
 * it back through getSelectedTab on START.
 */
package com.lorberia.workout100days.screens.activity_main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainActivityInjector
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailActivityInjector
import com.lorberia.workout100days.screens.activity_main.di.ScreenModule as ChangePhotosModule
import com.lorberia.workout100days.screens.activity_main.component.MainComponent
import com.lorberia.workout100days.screens.activity_main.component.MainModule
import com.lorberia.workout100days.screens.activity_main.day.ScreenInjector
import com.lorberia.workout100days.screens.activity_main.day.TrainingsFragment
import com.lorberia.workout100days.screens.activity_main.module.ActivityModule as TrainingsModule
import com.lorberia.workout100days.screens.activity_main.days.ActivityInjector
import com.lorberia.workout100days.screens.activity_main.days.HomeFragment
import com.lorberia.workout100days.screens.activity_main.di.module.ActivityMainModule
import com.lorberia.workout100days.screens.activity_main.injection.ArticlesFragment
import com.lorberia.workout100days.screens.activity_main.injection.ActivityInjector as ArticlesInjector
import com.lorberia.workout100days.screens.activity_main.injection.modules.ActivityModule
import com.lorberia.workout100days.screens.activity_main.presentation.ProgressFragment
import com.lorberia.workout100days.screens.activity_main.presentation.ViewInjector
import com.lorberia.workout100days.screens.activity_main.presentation.injection.ScreenModule
import com.lorberia.workout100days.screens.activity_main.presenter.PresenterInjector
import com.lorberia.workout100days.screens.activity_main.presenter.SettingsFragment
import com.lorberia.workout100days.screens.activity_main.di.module2.ActivityModule as SettingsModule
import com.lorberia.workout100days.ui.NavigationBar
import com.lorberia.workout100days.R.id as ViewIds
import app.ui.base.BaseActivity
import app.destination.MainViewModel
import javax.inject.Inject

class MainActivity : BaseActivity(),
        MainView,
        ActivityInjector,
        ArticlesInjector,
        ScreenInjector, ViewInjector, PresenterInjector, MainActivityInjector, DetailActivityInjector {

    /**
     * Filled by component.inject(this) in initLayout, so it must not be read before that call.
     */
    @Inject
    lateinit var presenter: MainPresenter

    private lateinit var component: MainComponent
    /**
     * 0 is home, 1 articles, 2 trainings, 3 progress and 4 settings, matching the click listeners.
     * -1 means no tab has been picked, which the presenter's START handler treats as home.
     */
    private var tabIndex = -1

    override fun initLayout() {
        // Every inject(fragment) override below reads this lateinit field. A fragment injected
        // before initLayout runs would throw UninitializedPropertyAccessException.
        component = app.appComponent.createMainComponent(MainModule(this))
        component.inject(this)
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)
    }

    fun hideNavigationBar() {
        // The safe call means a layout without this view leaves the call with no effect.
        findViewById<NavigationBar>(ViewIds.navigationBar)?.visibility = View.GONE
    }

    fun showNavigationBar() {
        findViewById<NavigationBar>(ViewIds.navigationBar)?.visibility = View.VISIBLE
    }

    /**
     * Each call builds a new subcomponent from a module that wraps the given fragment. Injecting
     * the same fragment twice therefore yields two separate graphs.
     */
    override fun inject(fragment: HomeFragment) {
        component.createHomeComponent(ActivityMainModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: ArticlesFragment) {
        component.createArticlesComponent(ActivityModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: SettingsFragment) {
        component.createSettingsComponent(SettingsModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: TrainingsFragment) {
        component.createTrainingsComponent(TrainingsModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: ProgressFragment) {
        component.createProgressComponent(ScreenModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: ChangePhotosFragment) {
        component.createChangePhotosComponent(ChangePhotosModule(fragment)).inject(fragment)
    }

    override fun inject(fragment: ChangeParametersFragment) {
        component.createChangeParametersComponent(MainActivityModule(fragment)).inject(fragment)
    }

    /**
     * Only highlights the bar and leaves the tabIndex field untouched, since the parameter shadows
     * it. Any value outside 1 to 4, including 0 and -1, selects home.
     */
    override fun setSelectedTab(tabIndex: Int) {
        when (tabIndex) {
            1 -> findViewById<NavigationBar>(ViewIds.navigationBar)?.selectArticles()
            2 -> findViewById<NavigationBar>(ViewIds.navigationBar)?.selectTrainings()
            3 -> findViewById<NavigationBar>(ViewIds.navigationBar)?.selectProgress()
            4 -> findViewById<NavigationBar>(ViewIds.navigationBar)?.selectSettings()
            else -> findViewById<NavigationBar>(ViewIds.navigationBar)?.selectHome()
        }
    }

    /**
     * Returns the stored index, which MainPresenterImpl uses on START to reopen the same tab.
     */
    override fun getSelectedTab(): Int = tabIndex

    override fun onBackPressed() {
        // Back behaviour depends on the fragment in mainContainer. The photo and parameter screens
        // call presenter.start, which asks the navigator to go back. Home closes the activity. Any
        // other screen returns to home and resets the index, so back from settings (4) leaves
        // tabIndex at 0.
        when (supportFragmentManager.findFragmentById(R.id.mainContainer)) {
            is ChangePhotosFragment, is ChangeParametersFragment -> presenter.start()
            is HomeFragment -> finish()
            else -> {
                presenter.openHome()
                tabIndex = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // A null bundle gives -1. A bundle without the key gives 0, because Bundle.getInt defaults
        // to 0. After recreation on the progress tab, this restores 3.
        tabIndex = savedInstanceState?.getInt("tab_index") ?: -1
        val screenToOpen = intent.extras?.getString("screenTagToOpen")
        val paramInt = intent.extras?.getInt("paramInt")
        // Each listener navigates through the presenter and then records the index locally. The
        // presenter's open method separately highlights the matching tab.
        findViewById<NavigationBar>(ViewIds.navigationBar).homeClickListener = {
            presenter.openHome()
            tabIndex = 0
        }
        findViewById<NavigationBar>(ViewIds.navigationBar).articlesClickListener = {
            presenter.openArticles()
            tabIndex = 1
        }
        findViewById<NavigationBar>(ViewIds.navigationBar).trainingsClickListener = {
            presenter.openTrainings()
            tabIndex = 2
        }
        findViewById<NavigationBar>(ViewIds.navigationBar).progressClickListener = {
            presenter.openProgress()
            tabIndex = 3
        }
        findViewById<NavigationBar>(ViewIds.navigationBar).settingsClickListener = {
            presenter.openSettings()
            tabIndex = 4
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the index under the same key that onCreate reads, so the open tab survives
        // recreation.
        outState.putInt("tab_index", tabIndex)
    }

    companion object
}
