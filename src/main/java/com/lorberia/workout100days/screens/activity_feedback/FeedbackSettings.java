package com.lorberia.workout100days.screens.activity_feedback;

import app.prefs.SettingsStore;

/**
 * getStatus and setFeedbackSent are the members added on top of SettingsStore.
 */
public interface FeedbackSettings extends SettingsStore {
    int getStatus();

    void setFeedbackSent(boolean sent);
}
