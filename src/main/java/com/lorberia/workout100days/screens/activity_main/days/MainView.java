/*
 * Declares what the days screen's view offers the presenter. It covers content to render
 * (calendar, trainings, a plan article, a day, errors, loading and day progress), switches that
 * show, hide, enable or disable individual controls, and one query, getCurrentDay.
 */
package com.lorberia.workout100days.screens.activity_main.days;

import content.model.Article;
import app.activity.types.Day;
import app.activity.types.Training;
import app.ui.base.ArticleView;

import java.util.ArrayList;

public interface MainView extends ArticleView {

    void showMessage2(String message);

    void showCalendar();

    void showTrainings(ArrayList<Training> trainings, Day day);

    void showPlan(Article article);

    void showTraining(Day day);

    void showDay(int day);

    void showError();

    void setFabVisible(boolean isFabVisible);

    void setProgressVisible(boolean isProgressVisible);

    void setNavigationEnabled(boolean isEnabled);

    void setTabsEnabled(boolean isEnabled);

    void setSwipeEnabled(boolean isEnabled);

    void setButtonsEnabled(boolean isEnabled);

    void setBackVisible(boolean isBackVisible);

    void setMenuVisible(boolean isMenuVisible);

    /**
     * Returns a boxed Integer, so an implementation is able to return null.
     */
    Integer getCurrentDay();

    void dismissDialogs();

    void showLoading();

    void setRefreshing(boolean isRefreshing);

    void showDayProgress(int ready, int total, int perc);

}
