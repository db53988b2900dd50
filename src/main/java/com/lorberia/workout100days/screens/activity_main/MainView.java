/*
 * Screen view of the main activity that can also read and change the selected tab by integer id.
 */
package com.lorberia.workout100days.screens.activity_main;

import app.ui.base.ScreenView;

public interface MainView  extends ScreenView {

    void setSelectedTab(int tabId);

    int getSelectedTab();
}
