/*
 * Holds one training row with its repetition count and display text; countString is taken from
 * count only at construction.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.items

import app.activity.types.Training
import app.binding.StableIdProvider

data class ExecutionTrainingRowItem(
    val position: Int,
    var count: Int,
    var countString: String = count.toString(),
    val training: Training,
    val title: String,
    val imageResource: Int
): StableIdProvider {
    /**
     * Adds the data class's own hashCode, which already covers every constructor field, including
     * training.
     */
    override fun getStableId(): Long =
        (position.hashCode() + count.hashCode() + countString.hashCode() +
                title.hashCode() + imageResource.hashCode() + hashCode()).toLong()
}
