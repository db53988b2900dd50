/*
 * Declares the one navigation call the day screen needs: opening the editor for a given day
 * number.
 */
package com.lorberia.workout100days.screens.activity_main.day;

public interface ActivityNavigator {

    void navigateToEdit(int dayNumber);
}
