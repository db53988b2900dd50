/*
 * Holds the display state of one editable training row. Its stable id is built from property
 * hashes, so changing the mutable count or countString changes the id.
 */
package com.lorberia.workout100days.screens.activity_edit_training.items2

import app.activity.types.Training
import app.binding.StableIdProvider

data class TrainingRowEditableItem(
    val position: Int,
    var count: Int,
    var countString: String = count.toString(),
    val training: Training,
    val title: String,
    val imageResource: Int,
    val countControlsHidden: Boolean
) : StableIdProvider {

    /**
     * The final hashCode() is the data class's own, which already covers every constructor
     * property. Training affects the id only through that term.
     */
    override fun getStableId(): Long {
        return (position.hashCode() + count.hashCode() + countString.hashCode() +
                title.hashCode() +
                imageResource.hashCode() +
                countControlsHidden.hashCode() +
                hashCode()).toLong()
    }
}
