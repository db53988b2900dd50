/*
 * Screen contract for articles: open one by string or numeric id with a Size and right-to-left
 * flag, set title and size, and read back title and id.
 */
package com.lorberia.workout100days.screens.activity_article;

import app.ui.base.ScreenView;
import app.ui.base.Size;

public interface ArticleNavigator extends ScreenView {

    void openArticle(String id, Size size, boolean rtl);
    void openArticleById(int articleId, Size size, boolean rtl);

    void showTitle(String title);
    void setSize(Size size);

    String getArticleTitle();
    int getArticleId();
}
