/*
 * Single close action handed to ResumeRefresher when it is built.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

public interface DetailLifecycle {
    void close();
}
