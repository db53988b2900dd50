/*
 * The text is set once in init from the day's actualCircles through a string resource, so later
 * changes to the Day are not shown.
 */
package com.lorberia.workout100days.ui

import android.content.Context
import android.widget.TextView
import app.activity.types.Day
import com.lorberia.workout100days.R

/**
 * First row of a day card: the number of circles done on that day.
 */
class DayHeaderView(day: Day, context: Context?) : TextView(context) {

    init {
        text = resources.getString(R.string.dayHeaderCircles, day.actualCircles)
    }
}
