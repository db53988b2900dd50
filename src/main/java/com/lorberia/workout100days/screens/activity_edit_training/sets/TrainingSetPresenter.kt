/*
 * Turns a plan day into the row list shown while a training is executed: exercise rows, dividers,
 * numbered circle or approach rows, and warm-up and cold-down rows. map picks one of two layouts
 * from the execution type and day number. Both layouts share one cursor, currentPosition, which
 * marks which rows are passed and which is current. Each row's click handler reads that cursor
 * when clicked, reports it through the stored ExecutionCallbacks and then advances it, and some
 * handlers also raise the day's actualCircles. The passed and current flags are fixed when the
 * list is built, so rows only show a moved cursor after map runs again.
 */
package com.lorberia.workout100days.screens.activity_edit_training.sets

import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.ExecutionCallbacks
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionCircleRowItem
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionTrainingRowItem
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.binding.StableIdProvider
import app.resources2.StringResolver
import app.util.CategoryIcons
import app.util.ExerciseResources
import app.util.TextUtils.empty as emptyString
import javax.inject.Inject

/**
 * Implements TrainingsListView by building the rows and holding the row cursor; the view is used
 * here only for its string resolver.
 */
class TrainingSetPresenter @Inject constructor(view: EditTrainingMvpView) : TrainingsListView {

    private val stringProvider: StringResolver = view.stringResolver
    /**
     * Being lateinit, a row click before showTrainingState has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ExecutionCallbacks
    /**
     * Row index counted from warm-up at 0; it is reset by each build, set from outside by
     * showTrainingCount and advanced by row clicks.
     */
    private var currentPosition = 0

    override fun map(planDay: Day): List<StableIdProvider> = when (planDay.executionType) {
        // Days 93 and 95 of circle plans use the per-exercise approach layout instead of the
        // circle layout; the TURBO branch repeats the same rule.
        ExecutionType.CIRCLES -> if (planDay.dayNumber == 93 || planDay.dayNumber == 95) buildApproachItems(planDay) else buildCircleItems(planDay)
        ExecutionType.TURBO -> if (planDay.dayNumber == 93 || planDay.dayNumber == 95) buildApproachItems(planDay) else buildCircleItems(planDay)
        ExecutionType.MAXIMUM -> buildApproachItems(planDay)
        ExecutionType.APPROACHES -> buildApproachItems(planDay)
    }

    private fun buildCircleItems(planDay: Day): List<StableIdProvider> {
        // Example: actualCircles 2 gives position 3, so warm-up and circles 1 and 2 show as passed
        // and circle 3 as current; with no circles done, a passed day starts at 1 and any other
        // day at 0.
        currentPosition = getStartPosition(planDay)

        // 1. Превратим список Training в ExecutionTrainingRowItem
        val exercisesList: List<ExecutionTrainingRowItem> =
            planDay.trainings.mapIndexed { i, training ->
                ExecutionTrainingRowItem(
                    position = i,
                    count = training.count,
                    training = training,
                    title = getItemLabel(training, planDay),
                    imageResource = getItemIcon(training)
                )
            }

        // 2. Построим пул circle-items (Warm up / Circle N / Cold down)
        val circleTitle = stringProvider.getString(
            when (planDay.executionType) {
                // Through map only CIRCLES and TURBO days reach this method, but the when must
                // still list every execution type.
                ExecutionType.CIRCLES -> R.string.execution_circle
                ExecutionType.TURBO   -> R.string.execution_circle
                ExecutionType.MAXIMUM-> R.string.execution_approach
                ExecutionType.APPROACHES -> R.string.execution_approach
            }
        )

        val circleItems = mutableListOf<StableIdProvider>()

        // Warm up
        circleItems += ExecutionCircleRowItem(
            title = stringProvider.getString(R.string.warm_up),
            passed = currentPosition > 0,
            current = currentPosition == 0,
            nextCircleClickListener = {
                listener.nextCircle(clampToWorkoutRange(currentPosition, planDay), false)
                currentPosition += 1
            },
        )

        // Рабочие круги
        for (i in 1..planDay.plannedCircles) {
            // Circle i sits at position i, so warm-up is 0 and cold-down is plannedCircles + 1. A
            // click counts one more actual circle and reports the clamped position: with 3 planned
            // circles, a position of 4 or more, or below 0, is replaced by actualCircles. If
            // plannedCircles is 0 or less, no circle rows are added.
            circleItems += ExecutionCircleRowItem(
                title = "$circleTitle $i",
                passed = currentPosition > i,
                current = currentPosition == i,
                nextCircleClickListener = {
                    planDay.actualCircles += 1
                    listener.nextCircle(clampToWorkoutRange(currentPosition, planDay))
                    currentPosition += 1
                },
            )
        }

        // Cold down
        circleItems += ExecutionCircleRowItem(
            title = stringProvider.getString(R.string.cold_down),
            current = currentPosition == planDay.plannedCircles + 1,
            stopButtonVisible = true,
            nextCircleClickListener = {
                listener.finishCircle((currentPosition - 1).nonNegative())
            },
            stopTrainingClickListener = {
                listener.onCirclesFinished(planDay.plannedCircles, (currentPosition - 1).nonNegative())
            },
        )

        // Final order: exercise rows, an untitled divider, then warm-up, circles and cold-down.
        val items = mutableListOf<StableIdProvider>()

        // Блок упражнений…
        items += exercisesList
        // …и разделитель
        items += DividerItem(String.emptyString())
        // Блок кругов
        items += circleItems

        return items
    }

    private fun buildApproachItems(planDay: Day): List<StableIdProvider> {
        // Unlike the circle layout, this keeps a cursor left by an earlier build or by
        // showTrainingCount when resolveIndex allows it.
        currentPosition = resolveIndex(planDay, currentPosition)

        val approach = stringProvider.getString(R.string.common_approach)

        return mutableListOf<StableIdProvider>().apply {
            // Warm up
            add(DividerItem(stringProvider.getString(R.string.warm_up)))
            // This warm-up click reports the raw cursor, not the clamped one the circle layout
            // sends.
            add(
                ExecutionCircleRowItem(
                    title = stringProvider.getString(R.string.warm_up),
                    passed = currentPosition > 0,
                    current = currentPosition == 0,
                    nextCircleClickListener = {
                        listener.nextCircle(currentPosition, false)
                        currentPosition += 1
                    },
                )
            )

            // Основные подходы
            planDay.trainings.forEachIndexed { index, training ->
                add(DividerItem("${getItemLabel(training, planDay)} x${training.count}"))

                // Approach i of the training at index sits at position plannedCircles * index + i;
                // with 3 planned circles, approach 2 of the second training (index 1) is position
                // 5.
                for (i in 1..planDay.plannedCircles) {
                    val message = "index: $index, actual circles: ${planDay.actualCircles}, " +
                        "current position: $currentPosition, %: ${currentPosition % planDay.plannedCircles}, i: $i"
                    // Only a training's last approach counts a finished circle, and this callback
                    // receives actualCircles rather than the cursor.
                    add(
                        ExecutionCircleRowItem(
                            title = "$approach $i",
                            passed = (planDay.plannedCircles * index + i) < currentPosition,
                            current = (planDay.plannedCircles * index + i) == currentPosition,
                            nextCircleClickListener = {
                                if (i == planDay.plannedCircles) planDay.actualCircles += 1
                                listener.nextCircle(planDay.actualCircles)
                                currentPosition += 1
                            },

                        )
                    )
                }
            }

            // Cold down
            add(DividerItem(stringProvider.getString(R.string.cold_down)))
            // Cold-down follows the last approach at trainings.size * plannedCircles + 1. Its
            // handlers report (currentPosition - 1) divided by the number of trainings: position 7
            // with 3 trainings gives 2, and no trainings gives 0.
            add(
                ExecutionCircleRowItem(
                    title = stringProvider.getString(R.string.cold_down),
                    current = currentPosition == (planDay.trainings.size * planDay.plannedCircles + 1),
                    stopButtonVisible = true,
                    nextCircleClickListener = {
                        listener.finishCircle(
                            (currentPosition - 1).divideOrZero(planDay.trainings.size)
                        )
                    },
                    stopTrainingClickListener = {
                        listener.onCirclesFinished(
                            planDay.plannedCircles,
                            (currentPosition - 1).divideOrZero(planDay.trainings.size)
                        )
                    },
                )
            )
        }
    }

    /**
     * A zero start derives the cursor from completed circles, e.g. 2 circles over 3 trainings give
     * 5. A non-zero start is kept only when the day is passed, otherwise it falls back to 0. A
     * negative result, as with no circles done, becomes 0.
     */
    private fun resolveIndex(planDay: Day, startIndex: Int): Int =
        when {
            startIndex == 0 -> planDay.actualCircles * planDay.trainings.size - 1
            planDay.passed  -> startIndex
            else            -> 0
        }.nonNegative()

    private fun getStartPosition(planDay: Day): Int =
        if (planDay.actualCircles == 0) {
            planDay.passed.asIntIndicator()
        } else {
            1 + planDay.actualCircles
        }

    /**
     * Stores the callbacks that every row click handler calls.
     */
    override fun showTrainingState(listener: ExecutionCallbacks) {
        this.listener = listener
    }

    /**
     * Sets the cursor directly. The circle layout recomputes it from the day on the next build, so
     * only the approach layout may start from this value.
     */
    override fun showTrainingCount(itemCount: Int) {
        currentPosition = itemCount
    }

    /**
     * Returns the live cursor, which row clicks may have moved since the last build.
     */
    override fun getSelectedIndex(): Int {
        return currentPosition
    }

    private fun getItemIcon(training: Training): Int {
        return when (training.trainingType) {
            // User exercises take their category icon, or the unknown icon when no user exercise
            // is attached; built-in exercises resolve their icon through ExerciseResources.
            ExerciseType.USER -> training.userExercise?.let(CategoryIcons::iconResFor) ?: R.drawable.ic_unknown_24dp
            else -> ExerciseResources.exerciseIconRes(training)
        }
    }

    private fun getItemLabel(training: Training, planDay: Day): String {
        return when (training.trainingType) {
            // A user exercise with no attached data gets an empty label; built-in titles also
            // depend on the day's execution type.
            ExerciseType.USER -> training.userExercise?.name.orEmpty()
            else -> stringProvider.getString(ExerciseResources.exerciseTitleRes(training, planDay.executionType))
        }
    }

    // маленькие помощники
    private fun Boolean.asIntIndicator() = if (this) 1 else 0
    /**
     * Turns negatives into 0; used for start positions and for the positions sent when circles
     * finish.
     */
    private fun Int.nonNegative() = if (this < 0) 0 else this
    /**
     * A negative dividend or a zero divisor gives 0.
     */
    private fun Int.divideOrZero(by: Int) = if (this < 0 || by == 0) 0 else this / by
    private fun clampToWorkoutRange(position: Int, planDay: Day): Int =
        if (position < 0 || position >= planDay.plannedCircles + 1) planDay.actualCircles else position

}
