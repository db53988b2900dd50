/*
 * Derives the current program day from a stored day number plus the calendar days elapsed since a
 * stored date, keeping it within 1 to 100. getCount only reads preferences. loadHistory also
 * writes the new day, the previous day and today's date back, pads the item table with placeholder
 * days up to that number, and emits the row for it.
 */
package app.data.stats

import app.activity.types.ActivityType
import app.activity.types.Day
import app.prefs.AppPreferences
import app.db.dao.ItemDao
import app.util.DateUtils
import io.reactivex.Observable
import java.util.Calendar
import javax.inject.Inject

class DayCounter @Inject constructor(private val preferences: AppPreferences): StatsRepo {

    companion object {
        private const val MAX_DAY_NUMBER = 100
    }

    /**
     * Values above 100 become 100, and zero or negative values become 1, so a stored 0 reads as
     * day 1.
     */
    private fun clampDay(currentDay: Int): Int {
        return if (currentDay > MAX_DAY_NUMBER) MAX_DAY_NUMBER
            else if (currentDay <= 0) 1
            else currentDay
    }

    override fun getCount(): Int {
        var currentDay = clampDay(preferences.currentDay)
        val lastTrainingDate = preferences.date
        val calendar = Calendar.getInstance()
        val dateDiff = DateUtils.daysSince(calendar, lastTrainingDate)
        // Clamped again after adding the gap: a stored 98 with 5 days elapsed gives 103, which is
        // returned as 100.
        currentDay = clampDay(currentDay + dateDiff)
        return currentDay
    }

    override fun loadHistory(daysDao: ItemDao): Observable<Day> {
        val dateDiff: Int
        var dayNumber = clampDay(preferences.currentDay)
        val lastTrainingDate = preferences.date
        val calendar = Calendar.getInstance()
        dateDiff = DateUtils.daysSince(calendar, lastTrainingDate)
        // The previous day is set on both branches, but the current day is only rewritten when
        // dateDiff is not zero.
        if (dateDiff != 0) {
            dayNumber = clampDay(dayNumber + dateDiff)
            preferences.setPreviousDay(dayNumber)
            preferences.setCurrentDay(dayNumber)
        }
        else {
            preferences.setPreviousDay(dayNumber)
        }
        val currentDate = Calendar.getInstance()
        preferences.setDate(DateUtils.formatDotted(currentDate))
        // Inserts the days missing between the stored day count and the current day
        return daysDao.getItemCount()
                .toObservable()
                .flatMap {
                    // With 3 stored rows and dayNumber 5, rows for days 4 and 5 are inserted
                    // before day 5 is read. When the rows already reach dayNumber, nothing is
                    // inserted.
                    if (dayNumber > it) {
                        for (i in 0 until dayNumber - it) {
                            daysDao.insertItem(
                                    Day(
                                            dayNumber = it + i + 1,
                                            passed = false,
                                            activityType = ActivityType.NONE,
                                            synced = false
                                    )
                            )
                        }
                    }
                    daysDao.getItemById(dayNumber).toObservable()
                }
    }
}
