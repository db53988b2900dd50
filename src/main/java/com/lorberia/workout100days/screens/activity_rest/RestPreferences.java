/*
 * Adds no members to SettingsStore; RestPreferencesWrapper implements it.
 */
package com.lorberia.workout100days.screens.activity_rest;

import app.prefs.SettingsStore;

public interface RestPreferences extends SettingsStore {
}
