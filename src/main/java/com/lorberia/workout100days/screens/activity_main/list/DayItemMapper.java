/*
 * Turns each Day into a DayItem, in input order, building a new list on each call; an empty list
 * gives an empty result. The listener is read at mapping time, so attachView must come first. Rows
 * mapped before it get a null listener and ignore taps.
 */
package com.lorberia.workout100days.screens.activity_main.list;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.day.DayClickListener;
import com.lorberia.workout100days.screens.activity_main.day.item.DayItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.activity.types.Day;
import app.resources2.StringResolver;

/**
 * Builds diary rows from days. Each row gets the listener attached at the time of mapping and the
 * header "<day text> N".
 */
public final class DayItemMapper implements ListPresenter {
    private final StringResolver resources;

    private DayClickListener listener;

    @Inject
    public DayItemMapper(MainView view) {
        // The resolver is taken once, from the view passed at construction.
        this.resources = view.getStringResolver();
    }

    @Override
    public void attachView(DayClickListener view) {
        this.listener = view;
    }

    @Override
    public List<? extends DayItem> map(List<? extends Day> days) {
        List<DayItem> items = new ArrayList<>();
        for (Day day : days) {
            // For day 7, the header is the resolved R.string.day text, a space, then 7.
            items.add(new DayItem(day, resources.getString(R.string.day) + " " + day.getDayNumber(), listener));
        }
        return items;
    }
}
