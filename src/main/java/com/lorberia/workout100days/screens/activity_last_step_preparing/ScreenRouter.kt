package com.lorberia.workout100days.screens.activity_last_step_preparing

import app.navigation.ForwardingNavigator
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment
import com.lorberia.workout100days.screens.activity_main.change_photos.ChangePhotosFragment
import javax.inject.Inject

class ScreenRouter @Inject constructor(private val delegate: ForwardingNavigator) :
    StepRouter,
    ForwardingNavigator by delegate {

    // region ==================== StepRouter ====================

    override fun openStep(target: String?, additionalSteps: Int) {
    //Send target and additional steps to specific screen
        when (target) {
            // A null or unknown target opens nothing.
            StepType.LAST_STEP_PREPARING.name -> {
                forward(target)
            }
            StepType.CHANGE_PARAMETERS.name -> {
                // The parameters and photos screens receive the additional step count.
                forward(target, ChangeParametersFragment.createArguments(additionalSteps))
            }
            StepType.CHANGE_PHOTOS.name -> {
                forward(target, ChangePhotosFragment.createArguments(additionalSteps))
            }
        }
    }

    // endregion
}
