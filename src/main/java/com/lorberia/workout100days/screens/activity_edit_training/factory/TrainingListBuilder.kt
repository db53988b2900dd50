/*
 * Turns a Day into the rows of the edit-training list: one TrainingRowEditableItem per training,
 * ordered by sortOrder, then one CircleRowEditableItem that sums up the day's circles or
 * approaches. User-defined exercises take their icon and title from the attached user exercise,
 * while built-in ones get them through ExerciseResources. All text goes through the StringResolver
 * taken from the view.
 */
package com.lorberia.workout100days.screens.activity_edit_training.factory

import app.binding.StableIdProvider
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.util.CategoryIcons
import app.util.ExerciseResources
import app.resources2.StringResolver
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView
import com.lorberia.workout100days.screens.activity_edit_training.items2.CircleRowEditableItem
import com.lorberia.workout100days.screens.activity_edit_training.items2.TrainingRowEditableItem
import javax.inject.Inject

/**
 * Creates training items on Edit training screen.
 */
class TrainingListBuilder @Inject
internal constructor(view: EditTrainingMvpView) : ItemSource {

    private val resources: StringResolver = view.stringResolver

    // A user exercise shows its category icon, or the unknown-exercise icon when no user exercise
    // is attached.
    private fun getItemIcon(training: Training): Int {
        return when (training.trainingType) {
            ExerciseType.USER -> {
                val userExercise = training.userExercise
                userExercise?.let { CategoryIcons.iconResFor(it) } ?: R.drawable.ic_unknown_24dp
            }
            else -> ExerciseResources.exerciseIconRes(training)
        }
    }

    // Built-in titles depend on the day's execution type as well as on the training. A user
    // training without a user exercise gets an empty title.
    private fun getItemTitle(training: Training, day: Day): String {
        return when (training.trainingType) {
            ExerciseType.USER -> {
                val userExercise = training.userExercise
                userExercise?.name ?: ""
            }
            else -> resources.getString(
                    ExerciseResources.exerciseTitleRes(
                            training,
                            day.executionType
                    )
            )
        }
    }

    override fun map(day: Day): ArrayList<StableIdProvider> {
        // Rows are indexed by their position after sorting, so index 0 is the training with the
        // smallest sortOrder.
        val trainingItems = ArrayList<StableIdProvider>(day.trainings.sortedWith(ItemOrderComparator()).mapIndexed { index, training ->
            val count = training.count
            val title = getItemTitle(training, day)
            val image = getItemIcon(training)
            // On turbo days the count controls of each training are hidden.
            val isTurbo = day.executionType === ExecutionType.TURBO
            TrainingRowEditableItem(index, count, training = training, title = title, imageResource = image, countControlsHidden = isTurbo)
        })
        // A finished day shows the circles actually done, and an unfinished one shows the planned
        // number.
        val count = if (day.passed) day.actualCircles else day.plannedCircles
        val text = resources.getString(if (day.executionType === ExecutionType.APPROACHES)
            R.string.approaches_count
        else
            R.string.circles_count)
        // The circle row is always appended last. The planned-circles line appears only for a
        // passed day that fell short: with 5 planned and 3 actual, it shows the planned string, a
        // space and 5.
        trainingItems.add(CircleRowEditableItem(
                count,
                imageResource = R.drawable.cyrcle,
                text = text,
                dayPassed = day.passed,
                showPlannedCirclesRow = day.passed && day.plannedCircles > day.actualCircles,
                plannedCirclesString = "${resources.getString(R.string.planned_count)} ${day.plannedCircles}"
        ))
        return trainingItems
    }

    private class ItemOrderComparator : Comparator<Training> {
        override fun compare(first: Training, second: Training): Int {
            return compareValues(first.sortOrder, second.sortOrder)
        }
    }
}
