/*
 * Holds one circle row of the execution list and passes next and stop clicks to the supplied
 * listeners, which do nothing by default.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution.items

import app.binding.StableIdProvider

data class ExecutionCircleRowItem(
    val title: String,
    val current: Boolean = false,
    val passed: Boolean = false,
    val stopButtonVisible: Boolean = false,
    val nextCircleClickListener: () -> Unit = {},
    val stopTrainingClickListener: () -> Unit = {}
): StableIdProvider {
    // Sums the field hashes as Int, wrapping on overflow, before widening to Long; current is left
    // out.
    override fun getStableId(): Long =
        (title.hashCode() + passed.hashCode() + stopButtonVisible.hashCode() +
                nextCircleClickListener.hashCode() + stopTrainingClickListener.hashCode()).toLong()

    fun onNextClicked() = nextCircleClickListener.invoke()
    fun onStopClicked() = stopTrainingClickListener.invoke()
}
