/*
 * Row model for a user-defined exercise, with separate add and edit callbacks that both receive
 * the exercise id.
 */
package com.lorberia.workout100days.screens.activity_edit_training.items

import app.binding.StableIdProvider

data class UserTrainingItem(
    private val id:Int,
    val title: String,
    val imageResource: Int,
    private val onAddClick: (Int) -> Unit,
    private val onEditClick: (Int) -> Unit,
) : StableIdProvider {

    /**
     * As in the other rows, the id is an Int sum of field hashes that includes both callbacks,
     * widened to Long after any wrap.
     */
    override fun getStableId(): Long =
        (
            id.hashCode() +
                title.hashCode() +
                imageResource.hashCode() +
                onAddClick.hashCode() +
                onEditClick.hashCode()
            ).toLong()

    fun invokeAddClick() = onAddClick(id)
    fun invokeEditClick() = onEditClick(id)

    override fun toString(): String =
        "EditTrainingDayUserItem(id=$id, title=$title, imageResource=$imageResource, onAddClick=$onAddClick, " +
            "onEditClick=$onEditClick)"
}
