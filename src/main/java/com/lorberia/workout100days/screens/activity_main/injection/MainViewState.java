/*
 * Takes a page count and a title, and returns the page count.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

public interface MainViewState {
    void setPageCount(int pageCount);
    void setTitle(String title);
    int getPageCount();
}
