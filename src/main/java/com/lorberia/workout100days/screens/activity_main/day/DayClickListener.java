/*
 * Callback for a short tap and a long tap on a day, each identified by its index.
 */
package com.lorberia.workout100days.screens.activity_main.day;

public interface DayClickListener {
    void onDayClick(int dayIndex);

    void onDayLongClick(int dayIndex);
}
