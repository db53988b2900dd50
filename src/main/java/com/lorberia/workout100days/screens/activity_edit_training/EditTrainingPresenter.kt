/*
 * Forwards the activity's screen commands to the navigator: showing a training opens the preview
 * for that day, and closing goes back. On construction it subscribes to the view's lifecycle
 * stream and passes only CREATE and RESUME events through to EventConsumer.
 */
package com.lorberia.workout100days.screens.activity_edit_training

import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class EditTrainingPresenter @Inject constructor(private val view: EditTrainingMvpView,
                                                model: EditTrainingModel,
                                                private val router: EditTrainingNavigator) : EditTrainingView {

    init {
        view.getRxLifecycle().filter(CreateOrResumeFilter).subscribeBy(onNext = EventConsumer::consume)
    }

    override fun showTraining(dayNumber: Int) {
        router.openPreview(dayNumber)
    }

    override fun closeScreen() {
        router.goBack()
    }

    /**
     * The identity comparison works because ActivityEvent values are enum constants; every other
     * event is dropped before it reaches EventConsumer.
     */
    private object CreateOrResumeFilter : Predicate<ActivityEvent> {

        @Throws(Exception::class)
        override fun test(event: ActivityEvent): Boolean {
            return event === ActivityEvent.CREATE || event === ActivityEvent.RESUME
        }
    }

    private object EventConsumer {
        fun consume(event: ActivityEvent) {
            when (event) {
                ActivityEvent.CREATE -> {
                }
                ActivityEvent.RESUME -> {
                }
                else -> {
                }
            }
        }
    }
}
