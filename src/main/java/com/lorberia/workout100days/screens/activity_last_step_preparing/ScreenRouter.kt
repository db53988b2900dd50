package com.lorberia.workout100days.screens.activity_last_step_preparing

import app.navigation.ForwardingNavigator
import com.lorberia.workout100days.screens.activity_main.change_parameters.ChangeParametersFragment
import javax.inject.Inject

class ScreenRouter @Inject constructor(private val delegate: ForwardingNavigator) :
    StepRouter,
    ForwardingNavigator by delegate {

    // region ==================== StepRouter ====================

    override fun openStep(target: String?, additionalSteps: Int) {
    //Send target and additional steps to specific screen
        when (target) {
            // Any other target, including null, opens nothing.
            StepType.LAST_STEP_PREPARING.name -> {
                forward(target)
            }
            StepType.CHANGE_PARAMETERS.name -> {
                // Only the parameters screen receives the additional step count.
                forward(target, ChangeParametersFragment.createArguments(additionalSteps))
            }
        }
    }

    // endregion
}
