/*
 * Hosts one multi-step screen whose current step is tracked as a string tag, the tag of whichever
 * fragment sits in the container. The launch Bundle from createArgs supplies the initial step and
 * a step count. The injected presenter reads both through getScreenTag and getStepCount. The
 * Dagger component built in initLayout also injects the hosted fragments, each through a child
 * component with its own module. The tag is refreshed from the fragment manager on back, pause and
 * state saving, so a recreated activity resumes on the step last shown.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing

import android.os.Bundle
import app.ui.base.BaseActivity
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingComponent
import com.lorberia.workout100days.screens.activity_last_step_preparing.di2.LastStepPreparingModule
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingFragment
import com.lorberia.workout100days.screens.activity_last_step_preparing.presenting.LastStepPreparingSubcomponent
import com.lorberia.workout100days.screens.activity_last_step_preparing.di.LastStepModule
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment
import com.lorberia.workout100days.screens.activity_main.change_parameters.MainActivityInjector
import com.lorberia.workout100days.screens.activity_main.change_parameters.modules.MainActivityModule
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment
import com.lorberia.workout100days.screens.activity_main.change_photos.DetailActivityInjector
import com.lorberia.workout100days.screens.activity_main.di.ScreenModule
import javax.inject.Inject

class LastStepPreparingActivity :
    BaseActivity(),
    LastStepPreparingView,
    LastStepPreparingSubcomponent,
    MainActivityInjector,
    DetailActivityInjector {

    companion object {
        private const val KEY_SCREEN_TYPE = "keyScreenType"
        private const val KEY_PROGRESS_NUMBER = "keyProgressNumber"

        /**
         * Builds the launch extras. The type is stored as its string form, and onCreate and
         * onBackPressed compare that string against StepType names.
         */
        fun createArgs(screenType: StepType, stepCount: Int): Bundle {
            val args = Bundle().apply {
                putString(KEY_SCREEN_TYPE, screenType.toString())
                putInt(KEY_PROGRESS_NUMBER, stepCount)
            }

            return args
        }
    }

    // region ==================== Fields ====================

    private lateinit var screenTag: String

    /**
     * Reads getScreenTag, so it must not do so before onCreate has set screenTag.
     */
    @Inject
    lateinit var presenter: ProgressStore

    /**
     * Must be assigned in initLayout before any of the fragment inject methods run, because each
     * one extends this component with a child module.
     */
    private lateinit var component: LastStepPreparingComponent

    // endregion

    // region ==================== Init ====================

    override fun initLayout() {
        // Dagger graph configuration
        component = app.appComponent
            .createLastStepPreparingComponent(LastStepPreparingModule(this))
        component.inject(this)
    }

// endregion

    // region ==================== Injection ====================

    override fun inject(fragment: LastStepPreparingFragment) =
        component.plus(LastStepModule(fragment)).inject(fragment)

    override fun inject(fragment: ChangeParametersFragment) =
        component.plus(MainActivityModule(fragment)).inject(fragment)

    override fun inject(fragment: ChangePhotosFragment) =
        component.plus(ScreenModule(fragment)).inject(fragment)

    // endregion

    override fun getStepCount(): Int {
        // If no count was passed at launch, the count defaults to 1.
        return intent.getIntExtra(KEY_PROGRESS_NUMBER, 1)
    }

    /**
     * Closing the activity is the whole response, with no message shown.
     */
    override fun showStepMessage() {
        finish()
    }

    // region ==================== Lifecycle ====================

    override fun onBackPressed() {
        // Back is decided by the fragment on screen now, not by the tag saved earlier.
        updateScreenTag()
        val currentStep = intent.getStringExtra(KEY_SCREEN_TYPE)
        val localScreen = StepType.LAST_STEP_PREPARING.name
        when {
            // Checked first, so when the shown step is the launch step, even parameters or photos,
            // the presenter gets the plain call rather than a redirect.
            screenTag == currentStep -> {
                presenter.onBackPressed()
            }

            // When parameters or photos was opened from the preparing step, the presenter is asked
            // to return to that step.
            screenTag == StepType.CHANGE_PARAMETERS.name -> {
                presenter.onBackPressed(localScreen)
            }

            screenTag == StepType.CHANGE_PHOTOS.name -> {
                presenter.onBackPressed(localScreen)
            }

            else -> {
                presenter.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_last_step_preparing)

        val screenTag = if (savedInstanceState != null) {
            savedInstanceState.getString(KEY_SCREEN_TYPE)
        } else {
            null
        }
        val currentStep = intent.getStringExtra(KEY_SCREEN_TYPE)
        // Precedence is saved state, then the launch extra, then the preparing step. For example,
        // a rotation while on photos restores photos even if the activity was launched for
        // parameters.
        this.screenTag = screenTag ?: (currentStep ?: StepType.LAST_STEP_PREPARING.name)
    }

    override fun onPause() {
        super.onPause()
        updateScreenTag()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        updateScreenTag()
        outState.putString(KEY_SCREEN_TYPE, screenTag)
    }

// endregion

    override fun getScreenTag(): String {
        return screenTag
    }

    // region ==================== Methods ====================
    private fun updateScreenTag() {
        // If the container holds no fragment, or its fragment has no tag, the preparing step is
        // assumed.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.container)
        screenTag = currentFragment?.tag ?: StepType.LAST_STEP_PREPARING.name
    }
// endregion

}
