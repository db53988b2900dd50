/*
 * Row model for one built-in exercise type; a click hands that type to the stored callback.
 */
package com.lorberia.workout100days.screens.activity_edit_training.items

import app.binding.StableIdProvider
import app.activity.types.ExerciseType

data class TrainingTypeItem(
    val title: String,
    val imageResource: Int,
    private val trainingType: ExerciseType,
    private val onClickListener: (ExerciseType) -> Unit
) : StableIdProvider {

    /**
     * The callback's hash is part of the sum, so a row rebuilt with a fresh lambda can get a new
     * id.
     */
    override fun getStableId(): Long =
        (
            title.hashCode() +
                imageResource.hashCode() +
                trainingType.hashCode() +
                onClickListener.hashCode()
            ).toLong()

    fun performClick() = onClickListener(trainingType)

    override fun toString(): String =
        "EditTrainingDayTypeItem(title=$title, imageResource=$imageResource, trainingType=$trainingType, " +
            "onClickListener=$onClickListener)"
}
