/*
 * View contract for the day screen: show the list of day items, show one day's details, and show a
 * confirmation dialog that is given a callback.
 */
package com.lorberia.workout100days.screens.activity_main.day;

import com.lorberia.workout100days.screens.activity_main.day.item.DayItem;

import app.ui.base.ArticleView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public interface ScreenView extends ArticleView {
    void showDays(List<DayItem> dayItems);
    void showDayDetails(DayItem day);
    void showConfirmDialog(Function0<Unit> callback);
}
