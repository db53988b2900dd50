/*
 * Builds a new DayItemMapper on every get call, passing it whatever MainView the provider returns
 * at that moment; nothing is cached between calls, and create is a static shortcut for the
 * constructor.
 */
package com.lorberia.workout100days.screens.activity_main.list;

import com.lorberia.workout100days.screens.activity_main.MainView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenterFactory implements Factory<DayItemMapper> {

    private final Provider<MainView> provider;

    public ListPresenterFactory(Provider<MainView> provider) {
        this.provider = provider;
    }

    public static ListPresenterFactory create(Provider<MainView> provider) {
        return new ListPresenterFactory(provider);
    }

    @Override
    public DayItemMapper get() {
        return new DayItemMapper(provider.get());
    }
}
