/*
 * Contract for a mapper that turns a list of Progress models into ProgressItem rows. It also has
 * hooks to receive a DayChangeListener and a day-click callback that is given an Integer.
 */
package com.lorberia.workout100days.screens.activity_main.presentation.items;

import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.progress.model.Progress;
import app.ui.base.mapping.Mapper;

public interface ItemsView extends Mapper<List<? extends Progress>, List<? extends ProgressItem>> {
  void setChangeListener(DayChangeListener param);
  void setOnDayClick(Function1<? super Integer, Unit> param);
}
