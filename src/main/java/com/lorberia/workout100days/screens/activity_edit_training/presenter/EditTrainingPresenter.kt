/*
 * Turns a Day into the flat row list of the edit screen: one removable row per current training, a
 * divider with hidden text, then one selectable row per built-in exercise type. Row clicks go
 * through lambdas that read the lateinit listener only when invoked, so setListener must run
 * before any row is clicked, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.lorberia.workout100days.screens.activity_edit_training.presenter

import app.binding.StableIdProvider
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.util.CategoryIcons
import app.util.ExerciseResources
import app.util.TextUtils.empty as emptyString
import app.resources2.StringResolver
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView
import com.lorberia.workout100days.screens.activity_edit_training.items.RemovableTrainingDayItem
import com.lorberia.workout100days.screens.activity_edit_training.items.TrainingTypeItem
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import javax.inject.Inject

class EditTrainingPresenter @Inject constructor(view: EditTrainingMvpView) : ExerciseFilterView {

    private val repository: StringResolver = view.stringResolver
    private lateinit var listener: FilterCallbacks

    private fun getIconResource(training: Training): Int =
        when (training.trainingType) {
            // User trainings take the category icon of their exercise and fall back to the unknown
            // icon when no exercise is attached.
            ExerciseType.USER -> training.userExercise?.let { CategoryIcons.iconResFor(it) }
                ?: R.drawable.ic_unknown_24dp
            else -> ExerciseResources.exerciseIconRes(training)
        }

    private fun getTitle(training: Training, day: Day): String =
        when (training.trainingType) {
            // A user training with no attached exercise gets an empty title; built-in titles
            // depend on the day's execution type.
            ExerciseType.USER -> training.userExercise?.name ?: ""
            else -> repository.getString(ExerciseResources.exerciseTitleRes(training, day.executionType))
        }

    override fun map(day: Day): MutableList<StableIdProvider> {
        // The index in day.trainings becomes the row position, and deleting a row reports that
        // index to onPositionRemoved.
        val currentTrainings: List<RemovableTrainingDayItem> = day.trainings.mapIndexed { index, training ->
            RemovableTrainingDayItem(index, training, training.count,
                title = getTitle(training, day),
                imageResource = getIconResource(training),
                onDeleteClicked = { listener.onPositionRemoved(it) }
            )
        }
        val list = ArrayList<StableIdProvider>(currentTrainings)
        list.add(DividerItem(text = String.emptyString(), textHidden = true))
        // Built-in types are numbered by their place in the filtered list and titled for
        // ExecutionType.CIRCLES whatever the day uses; with two trainings the divider sits at
        // index 2 and these rows start at 3.
        val suggestedTrainings = ExerciseType
            .values()
            .filter { it != ExerciseType.USER }
            .mapIndexed { index, exerciseType -> Training(0, 0, index, exerciseType) }
            .map { training ->
                TrainingTypeItem(
                    title = repository.getString(ExerciseResources.exerciseTitleRes(training, ExecutionType.CIRCLES)),
                    imageResource = ExerciseResources.exerciseIconRes(training),
                    trainingType = training.trainingType,
                    onClickListener = { listener.onTypeSelected(it) }
                )
            }
        list.addAll(suggestedTrainings)
        return list
    }

    override fun setListener(value: FilterCallbacks) {
        listener = value
    }
}
