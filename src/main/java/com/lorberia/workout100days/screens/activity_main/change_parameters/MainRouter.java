/*
 * Navigation actions a screen can request: going back and showing a dialog.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

public interface MainRouter {
    void navigateBack();

    void showDialog();
}
