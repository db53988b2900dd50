/*
 * Row model for a training already in the day; it holds its list position and a delete callback
 * that reports that position back.
 */
package com.lorberia.workout100days.screens.activity_edit_training.items

import app.binding.StableIdProvider
import app.activity.types.Training

data class RemovableTrainingDayItem(
    var position: Int,
    private val training: Training,
    private var count: Int,
    private var countString: String = count.toString(),
    val title: String,
    val imageResource: Int,
    private val onDeleteClicked: (Int) -> Unit = {}
) :
    StableIdProvider {

    // The Int hashes are summed, wrapping on overflow, then widened to Long; training and the
    // callback are not part of the id.
    override fun getStableId(): Long =
        (
            position.hashCode() +
                count.hashCode() +
                countString.hashCode() +
                title.hashCode() +
                imageResource.hashCode()
            ).toLong()

    fun invokeDeleteClicked() = onDeleteClicked(position)

    override fun toString(): String =
        "EditTrainingDayRemovableItem(position=$position, training=$training, count=$count, countString=$countString, " +
            "title=$title, imageResource=$imageResource, onDeleteClicked=$onDeleteClicked)"
}
