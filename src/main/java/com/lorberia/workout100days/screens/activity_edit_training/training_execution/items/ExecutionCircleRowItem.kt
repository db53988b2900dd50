package com.lorberia.workout100days.screens.activity_edit_training.training_execution.items

import app.binding.StableIdProvider

data class ExecutionCircleRowItem(
    val title: String,
    val passed: Boolean = false,
    val nextButtonVisible: Boolean = false,
    val stopButtonVisible: Boolean = false,
    val nextCircleClickListener: () -> Unit = {},
    val stopTrainingClickListener: () -> Unit = {}
): StableIdProvider {
    // Lambdas hash by identity, so new listener instances change the id. Toggling passed alone
    // keeps it.
    override fun getStableId(): Long =
        (title.hashCode() + nextButtonVisible.hashCode() + stopButtonVisible.hashCode() +
                nextCircleClickListener.hashCode() + stopTrainingClickListener.hashCode()).toLong()

    fun onNextClicked() = nextCircleClickListener.invoke()
    fun onStopClicked() = stopTrainingClickListener.invoke()
}
