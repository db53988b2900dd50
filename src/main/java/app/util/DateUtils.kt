/*
 * Stateless helpers that convert between dates and strings: dotted day.month.year text, ISO-style
 * date and date-time text with a numeric zone offset, and day counts from a stored dotted date.
 * Each call builds its own formatter, so no formatter state is shared between calls.
 */
package app.util

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtils {
    /**
     * Overwrites the passed calendar with the current time, then counts whole days from local
     * midnight of the dotted date to now; null or blank input gives 0. For example, 30 hours after
     * that midnight gives 1, because DAYS.convert truncates.
     */
    fun daysSince(calendar: Calendar, date: String?): Int {
        if (date == null || date.isBlank()) return 0
        calendar.timeInMillis = System.currentTimeMillis()

        val startDate = Calendar.getInstance()
        val values = date.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        startDate.set(Calendar.YEAR, values[2].toInt())
        // Calendar months are zero-based, so text month 1 becomes 0.
        startDate.set(Calendar.MONTH, values[1].toInt() - 1)
        startDate.set(Calendar.DAY_OF_MONTH, values[0].toInt())
        startDate.set(Calendar.HOUR_OF_DAY, 0)
        startDate.set(Calendar.MINUTE, 0)
        startDate.set(Calendar.SECOND, 0)
        startDate.set(Calendar.MILLISECOND, 0)
        return TimeUnit.DAYS.convert(
            calendar.timeInMillis - startDate.timeInMillis,
            TimeUnit.MILLISECONDS
        ).toInt()
    }

    /**
     * Parses only the first ten characters; shorter input or a parse failure falls back to the
     * current time.
     */
    fun parseIsoDateMillis(date: String): Long =
        if (date.length < 10) {
            Date().time
        } else try {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            (sdf.parse(date.take(10)) ?: Date()).time
        } catch (e: Exception) {
            Date().time
        }

    fun formatDotted(calendar: Calendar): String = String.format(Locale.getDefault(), "%1\$td.%1\$tm.%1\$tY", calendar)

    fun formatDayMonthYear(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

    fun formatDayMonthYearTime(date: Date): String = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date)

    fun parseDayMonthYearTime(date: String): Date =
        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).parse(date) ?: Date()

    fun formatIsoDateTime(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(date) + formatTimezoneOffset(date)

    fun formatTimezoneOffset(date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        val offset = (cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET)) / (60 * 60 * 1000)
        val str = DecimalFormat("00.00").format(offset)
            .replace(",", ".")
            .replace(".", ":")
        return if (offset < 0) str else "+" + str
    }

    fun formatIsoDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
}
