/*
 * Turns Article models into ArticleItems, reading text through a StringResolver taken once from
 * the injected MainView at construction.
 */
package com.lorberia.workout100days.screens.activity_main.injection.mapping;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.MainView;
import com.lorberia.workout100days.screens.activity_main.article.ArticleItem;

import javax.inject.Inject;

import content.model.Article;
import app.resources2.StringResolver;

public final class DayItemMapperImpl implements DayItemMapper {
    private final StringResolver resources;

    @Inject
    public DayItemMapperImpl(MainView view) {
        this.resources = view.getStringResolver();
    }

    @Override
    public ArticleItem map(Article article) {
        // For an article with day 3, the label is the resolved R.string.day text, a space and 3,
        // and the last argument is true. A day of 0 or below gives false.
        return new ArticleItem(
                resources.getString(R.string.day) + " " + article.getDay(),
                article.getDay(),
                article.getTitle(),
                article.getDay() > 0
        );
    }
}
