/*
 * Opens an article either by its list position or by its path.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

public interface ArticleNavigator {
    void openArticle(int position);

    void openArticle(String path);
}
