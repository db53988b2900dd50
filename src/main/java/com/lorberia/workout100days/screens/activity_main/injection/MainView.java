/*
 * An article view that can also show a progress indicator.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import app.ui.base.ArticleView;

public interface MainView extends ArticleView {

    void showProgress();

}
