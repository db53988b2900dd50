/*
 * View contract that adds nothing beyond ArticleView; ResumeRefresher receives it.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos;

import app.ui.base.ArticleView;

public interface DetailView extends ArticleView {
}
