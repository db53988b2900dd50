/*
 * Names the screens the main activity can show, each given a Tab; ScreenFactory looks them up by
 * exact constant name.
 */
package com.lorberia.workout100days.screens.activity_main;

public enum Screen {

    HOME(Tab.HOME),


    ARTICLES(
            Tab.ARTICLES
    ),
    TRAININGS(
            Tab.TRAININGS
    ),
    PROGRESS(
            Tab.PROGRESS
    ),
    SETTINGS(
            Tab.SETTINGS
    ),
    CHANGE_PARAMETERS(
            Tab.PROGRESS
    ),
    CHANGE_PHOTOS(
            Tab.PROGRESS
    );

    Screen(Tab activityComponent) {
    }

    /**
     * Returns name(), so a constant's string form can be passed back to valueOf.
     */
    @Override
    public String toString() {
        return name();
    }
}
