/*
 * Persists the article's Size and scroll value, with getters and setters.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.ui.base.Size;

public interface ArticleSettings {

    void setSize(Size size);
    void setScroll(int scroll);

    int getScroll();
    Size getSize();
}
