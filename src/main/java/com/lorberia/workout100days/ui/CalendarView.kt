/*
 * Draws a fixed 100-day calendar from placeholder days built at construction, seven day cells per
 * row. A labelled divider is placed before days 1, 50, 92 and 99. days and dayViews are parallel
 * lists indexed by dayNumber - 1. updateDay and setData replace entries and rebind only the
 * affected cells. currentDay is read only during binding, so it has to be set before the data is
 * pushed for colours, highlight and clickability to reflect it.
 */
package com.lorberia.workout100days.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import app.activity.types.ActivityType
import app.activity.types.Day
import app.resources2.StringResolver
import app.util.WorkoutGenerator
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.day.item.DayItem

class CalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    interface OnDayClickListener {
        fun onDayClick(day: Day)
    }

    companion object {
        /**
         * Each of these day numbers has the form 7k + 1, so every divider falls exactly where a
         * new row begins.
         */
        private const val DIVIDER_BASE = 1
        private const val DIVIDER_ADVANCE = 50
        private const val DIVIDER_TURBO = 92
        private const val DIVIDER_LATEST = 99
    }

    /**
     * Entry i is the cell for day i + 1, in the same order as days.
     */
    private val dayViews: MutableList<View> = mutableListOf()
    private val days: MutableList<Day> = mutableListOf()

    /**
     * At 0 no day is highlighted or clickable and every untyped day uses the not-yet-reached
     * colour.
     */
    private var currentDay: Int = 0
    private var clickListener: OnDayClickListener? = null
    /**
     * When null, divider labels fall back to the view's own resources.
     */
    private var stringProvider: StringResolver? = null

    /**
     * The cells are built during construction, so updateDay and setData can index dayViews right
     * away.
     */
    init {
        populateDays()
        rebuildViews()
    }

    private fun createRow(): LinearLayout {
        return LinearLayout(context).also {
            it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            it.orientation = HORIZONTAL
        }
    }

    private fun addDivider(dayNumber: Int) {
        val dividerView =
                LayoutInflater.from(context).inflate(R.layout.item_calendar_divider, this, false)
        val label = dividerView.findViewById<TextView>(R.id.day_number)

        // rebuildViews calls this only with the four divider numbers, so the empty text is never
        // reached from there.
        val text = when (dayNumber) {
            DIVIDER_BASE -> stringProvider?.getString(R.string.blockBase) ?: resources.getString(R.string.blockBase)
            DIVIDER_ADVANCE -> stringProvider?.getString(R.string.blockAdvance) ?: resources.getString(R.string.blockAdvance)
            DIVIDER_TURBO -> stringProvider?.getString(R.string.blockTurbo) ?: resources.getString(R.string.blockTurbo)
            DIVIDER_LATEST -> stringProvider?.getString(R.string.blockFinish) ?: resources.getString(R.string.blockFinish)
            else -> ""
        }

        label.text = text

        addView(dividerView)
    }

    private fun bindDayView(
            dayView: View,
            day: Day
    ) {

        val rootView = dayView.findViewById<CardView>(R.id.day_root_view)
        val numberLabel = dayView.findViewById<TextView>(R.id.day_number)

        // A known activity type decides the colour before progress does. Only a day with none of
        // the four types is grey, shown as reached if dayNumber <= currentDay.
        val color = when {
            day.activityType == ActivityType.TRAINING -> R.color.trainingCircle
            day.activityType == ActivityType.STRETCHING -> R.color.stretchCircle
            day.activityType == ActivityType.REST -> R.color.restCircle
            day.activityType == ActivityType.SICK -> R.color.sickCircle
            day.dayNumber <= currentDay -> R.color.greyDisabledItem
            else -> R.color.divider_grey
        }
        rootView.setCardBackgroundColor(ResourcesCompat.getColor(resources, color, null))
        // setOnClickListener makes the card clickable, so isClickable has to be set after it to
        // disable days past currentDay. The listener is read at click time, so setting it later
        // still works.
        rootView.setOnClickListener {
            clickListener?.onDayClick(day)
        }
        rootView.isClickable = day.dayNumber <= currentDay

        numberLabel.text = day.dayNumber.toString()
        // Only the cell equal to currentDay gets the selector background. Every other cell has its
        // background cleared on rebind.
        val background = if (day.dayNumber == currentDay) {
            ResourcesCompat.getDrawable(resources, R.drawable.calendar_day_selector, null)
        } else {
            null
        }
        numberLabel.background = background

        val textColor = if (day.dayNumber <= currentDay) {
            R.color.white
        } else {
            R.color.lightGrey
        }
        numberLabel.setTextColor(ResourcesCompat.getColor(resources, textColor, null))
    }

    private fun populateDays() {
        days.clear()
        // Creates day numbers 1 to 100, matching index + 1.
        for (it in 0 until 100) {
            days.add(WorkoutGenerator.createEmptyWorkout(Day(), it + 1))
        }
    }

    private fun rebuildViews() {
        removeAllViews()
        dayViews.clear()
        var row: LinearLayout? = null
        // Each divider is added before its day's row is created, so it sits above that row.
        days.forEachIndexed { index, day ->
            val dayNumber = day.dayNumber
            when (dayNumber) {
                DIVIDER_BASE, DIVIDER_ADVANCE, DIVIDER_TURBO, DIVIDER_LATEST -> {
                    addDivider(dayNumber)
                }
            }

            // A new row starts every seven days
            if (index % 7 == 0) {
                // For example, day 50 has index 49 = 7 × 7, so it opens a row right after the
                // "Advance" divider. Day 8 (index 7) opens the second row.
                row = createRow()
                addView(row)
            }

            // row is passed only so that it supplies layout params. The cell is attached by the
            // addView call below. row is never null here, because index 0 creates it first.
            val view = LayoutInflater.from(context).inflate(
                    R.layout.item_calendar_day,
                    row,
                    false
            )
            bindDayView(view, day)
            row?.addView(view)

            dayViews.add(view)
        }
    }

    /**
     * dayNumber must be between 1 and 100, otherwise the list access throws.
     */
    fun updateDay(day: Day) {
        days[day.dayNumber - 1] = day
        bindDayView(dayViews[day.dayNumber - 1], day)
    }

    fun setClickListener(listener: OnDayClickListener) {
        clickListener = listener
    }

    /**
     * Existing cells are not rebound here. They keep their old state until updateDay or setData
     * binds them again.
     */
    fun setCurrentDay(day: Int) {
        currentDay = day
    }

    /**
     * Days missing from trainingDays keep their previous binding.
     */
    fun setData(trainingDays: List<DayItem>) {
        trainingDays.forEach {
            days[it.dayNumber - 1] = it.dayEntity
            bindDayView(dayViews[it.dayNumber - 1], it.dayEntity)
        }
    }
}
