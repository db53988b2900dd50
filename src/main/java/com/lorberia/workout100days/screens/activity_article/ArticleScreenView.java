/*
 * What the article activity calls on its presenter: reload, size and scroll.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.ui.base.Size;

public interface ArticleScreenView {

    void reload();
    void setSize(Size size);
    void setScroll(int scroll);

    int getScroll();
}
