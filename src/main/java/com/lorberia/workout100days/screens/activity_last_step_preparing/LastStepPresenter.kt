package com.lorberia.workout100days.screens.activity_last_step_preparing

import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

// Connects the view with the router: opens the current step when the view starts
// and handles going back from a step.
class LastStepPresenter @Inject constructor(
    private val view: LastStepPreparingView,
    private val router: StepRouter
) : ProgressStore {

    init {
        // Open the current step each time the view starts
        view.getRxLifecycle()
            .filter { it == ActivityEvent.START || it == ActivityEvent.RESUME }
            .subscribeBy(onNext = {
                when (it) {
                    // RESUME passes the filter but does nothing; only START opens the step, using
                    // the view's current tag and step count.
                    ActivityEvent.START -> router.openStep(
                        view.getScreenTag(),
                        view.getStepCount()
                    )
                    else -> {
                    }
                }
            })
    }

    override fun onBackPressed(localScreen: String?) {

        // Return to the given screen, or close the view when there is none
        "${"onBackPressed(localScreen: "}${localScreen}${")"}".let {

        }
        // A non-null screen is always reopened with an additional step count of 1.
        when(localScreen){
            null -> view.showStepMessage()
            else -> router.openStep(localScreen, 1)
        }
    }
}
