/*
 * View contract, extending ArticleView, that shows and hides a loading state and shows a warning.
 */
package com.lorberia.workout100days.screens.activity_login.presenter;

import app.ui.base.ArticleView;

public interface LoginNavigator extends ArticleView {
    void showLoading();

    void hideLoading();

    void showWarning();
}
