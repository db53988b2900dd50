/*
 * Tabs of the main screen; RouterNavigator sends each constant's ordinal as the tab index.
 */
package com.lorberia.workout100days.screens.activity_main;

public enum Tab {

    HOME,
    ARTICLES,
    TRAININGS,
    PROGRESS,
    SETTINGS

}
