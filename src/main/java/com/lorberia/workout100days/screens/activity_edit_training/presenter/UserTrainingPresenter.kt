/*
 * Maps the user's exercises to rows with add and edit actions, with a hidden-text divider in front
 * when the list is non-empty. Both actions forward the exercise id through the listener, which
 * setListener must set before a row is clicked.
 */
package com.lorberia.workout100days.screens.activity_edit_training.presenter

import app.binding.StableIdProvider
import app.exercise.model.Exercise
import app.util.CategoryIcons
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.screens.activity_edit_training.items.UserTrainingItem
import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem
import javax.inject.Inject

class UserTrainingPresenter @Inject constructor() : ExerciseSelectionView {
    private lateinit var listener: FilterCallbacks
    override fun setListener(value: FilterCallbacks) {
        listener = value
    }

    override fun map(list: List<Exercise>): MutableList<StableIdProvider> {
        val newList = list.map { exercise ->
            UserTrainingItem(
                id = exercise.id,
                title = exercise.name.orEmpty(),
                imageResource = CategoryIcons.iconResFor(exercise),
                onAddClick = { listener.onPositionSelected(exercise.id) },
                onEditClick = { listener.onPositionMoved(exercise.id) }
            )
        }.toMutableList<StableIdProvider>()

        // Three exercises give four rows with the divider first; an empty list stays empty, with
        // no divider.
        if (newList.isNotEmpty()) newList.add(0, DividerItem(text = String.emptyString(), textHidden = true))

        return newList
    }


}
