package com.lorberia.workout100days.screens.activity_main.injection;

import app.prefs.SettingsStore;

/**
 * A {@link SettingsStore} that also provides the page count.
 */
public interface SettingsReader extends SettingsStore {
    /**
     * In SettingsRepository this comes from the stats source, not the wrapped settings store.
     */
    int getPageCount();
}
