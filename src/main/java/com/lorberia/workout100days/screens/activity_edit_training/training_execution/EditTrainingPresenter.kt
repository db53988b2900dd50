/*
 * Drives a training-execution screen. It registers itself with the interactor, then on every
 * fragment resume either reloads the selected exercise or, when a positive retry count is pending,
 * first saves that count as completed circles. Loads and saves run on the io scheduler and deliver
 * on the main thread, and errors are only printed. Circle callbacks save progress through
 * markDayCompleted, then chain the rest, finish or close steps, and a reload always follows each
 * successful save.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution

import com.lorberia.workout100days.screens.activity_edit_training.sets.TrainingsListView
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EditTrainingPresenter @Inject constructor(
    private val view: EditTrainingView,
    private val interactor: TrainingsListView,
    private val dayInteractor: EditTrainingContract,
    private val router: EditTrainingRouter
) :
    EditTrainingPositionView, ExecutionCallbacks {

    init {
        interactor.showTrainingState(this)

        view.rxLifecycle.filter { it == FragmentEvent.RESUME }.subscribeBy(
            onNext = {
                with( dayInteractor.retryCount.let { if (it == -1) 0 else it }) {

                    if (this > 0) markDayCompleted(this)
                    else loadDay()
                }
            }
        )
    }

    private fun loadDay() {
        // Does nothing while the view has no selected position; mapping the exercise to rows runs
        // on the io thread before results switch to the main thread.
        view.selectedPosition?.let {
             dayInteractor.observeExercise(it)
                .subscribeOn(Schedulers.io())
                .map(interactor::map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = {
                        view.showExercises(it)
                    }
                )
        }
    }

    private fun markDayCompleted(position: Int, onComplete: () -> Unit = {}) {
        view.selectedPosition?.let {
             dayInteractor.observeExercise(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = {
                        it.actualCircles = position
                        it.passed = true
                         dayInteractor.addExercise(it)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = Throwable::printStackTrace,
                                onComplete = {
                                    onComplete()
                                    loadDay()
                                }
                            )
                    })
        }
    }

    override fun getCurrentPosition(): Int =
        interactor.selectedIndex

    override fun setPosition(position: Int) {
        interactor.showTrainingCount(position)
    }

    override fun onCirclesFinished(actualCircles: Int, plannedCircles: Int) {
        // When more circles were done than planned (for example 5 of 4), finishing and closing
        // wait for the view's dismiss listener instead of happening at once.
        if (plannedCircles < actualCircles) {
            view.setOnDismissListener { dayInteractor.finish();router.closeScreen() }
        } else {
            dayInteractor.finish();router.closeScreen()
        }
    }

    override fun nextCircle(actualCircles: Int, needsRest: Boolean) {
        dayInteractor.setTheme(actualCircles)
        markDayCompleted(position = actualCircles) {
            if (needsRest) router.openRestScreen()
        }
    }

    override fun finishCircle(position: Int) {
        markDayCompleted(position) {
            dayInteractor.finish()
            router.closeScreen()
        }
    }

    override fun dismiss() = router.closeScreen()
}
