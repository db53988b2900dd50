/*
 * Screen-side contract handed to MainPresenter, adding a day number and a ChangeParametersData
 * listener slot to ArticleView.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData;

import app.ui.base.ArticleView;

public interface MainView extends ArticleView {
    Integer getDayNumber();
    void setListener(ChangeParametersData listener);
    ChangeParametersData getListener();
}
