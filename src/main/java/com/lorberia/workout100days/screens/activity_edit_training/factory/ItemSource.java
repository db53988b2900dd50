/*
 * Maps a Day to a list whose elements are all StableIdProvider implementations.
 */
package com.lorberia.workout100days.screens.activity_edit_training.factory;

import app.activity.types.Day;
import app.binding.StableIdProvider;
import app.ui.base.mapping.Mapper;

import java.util.List;

public interface ItemSource extends Mapper<Day, List<? extends StableIdProvider>> {
}
