/*
 * Router actions for opening and closing a detail view.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

public interface DetailRouter {
    void openDetail();

    void closeDetail();
}
