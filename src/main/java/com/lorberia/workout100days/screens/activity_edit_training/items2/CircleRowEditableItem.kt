/*
 * Holds the display state of one editable circle-count row. Its stable id adds up the hash codes
 * of all seven properties.
 */
package com.lorberia.workout100days.screens.activity_edit_training.items2

import app.binding.StableIdProvider

data class CircleRowEditableItem(
    var count: Int,
    val countString: String = count.toString(),
    val imageResource: Int? = null,
    val text: String,
    val dayPassed: Boolean,
    val showPlannedCirclesRow: Boolean,
    val plannedCirclesString: String
) : StableIdProvider {

    /**
     * A null image adds 0. The Int sum can wrap before it is widened to Long.
     */
    override fun getStableId(): Long {
        return (count.hashCode() + countString.hashCode() + text.hashCode() + dayPassed.hashCode() +
                (imageResource?.hashCode() ?: 0) + showPlannedCirclesRow.hashCode() +
                plannedCirclesString.hashCode()).toLong()
    }

}
