/*
 * Narrows Mapper to Day lists and DayItem lists and adds attachView for a DayClickListener;
 * ActivityModule exposes DayItemMapper under this type.
 */
package com.lorberia.workout100days.screens.activity_main.list;

import com.lorberia.workout100days.screens.activity_main.day.DayClickListener;
import com.lorberia.workout100days.screens.activity_main.day.item.DayItem;
import app.activity.types.Day;
import app.ui.base.mapping.Mapper;

import java.util.List;

public interface ListPresenter extends Mapper<List<? extends Day>, List<? extends DayItem>> {
void attachView(DayClickListener view);
}
