/*
 * Single action for closing the current screen, supplied to MainPresenter.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

public interface ScreenLifecycle {
    void close();
}
