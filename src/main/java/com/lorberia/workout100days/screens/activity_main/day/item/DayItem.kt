/*
 * Row model over a Day. The number and passed flag are read from the entity on each access, and
 * the stable id equals the day number. Because this is a data class, equality also compares the
 * header and the listener.
 */
package com.lorberia.workout100days.screens.activity_main.day.item

import app.activity.types.Day
import app.binding.StableIdProvider
import com.lorberia.workout100days.screens.activity_main.day.DayClickListener

/**
 * One row of the training diary. Title and subtitle taps go to the click listener with the day's
 * number: the title resets the day, the subtitle opens it for editing.
 */
data class DayItem(val dayEntity: Day,
                   val header: String,
                   private val clickListener: DayClickListener?) : StableIdProvider {

    val dayNumber: Int
        get() = dayEntity.dayNumber

    val isPassed: Boolean
        get() = dayEntity.passed

    val isCompleted: Boolean
        get() = dayEntity.passed

    fun onTitleClick() {
        // Does nothing when no listener was given.
        clickListener?.onDayClick(dayNumber)
    }

    fun onSubtitleClick() {
        clickListener?.onDayLongClick(dayNumber)
    }

    override fun getStableId(): Long {
        return dayNumber.toLong()
    }
}
