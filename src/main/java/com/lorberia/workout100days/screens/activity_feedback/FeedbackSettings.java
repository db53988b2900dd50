/*
 * SettingsStore plus a status value; CachedFeedbackSettings returns the current day.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.prefs.SettingsStore;

public interface FeedbackSettings extends SettingsStore {
    int getStatus();
}
