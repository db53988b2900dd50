/*
 * Mapping contract that turns an Article content model into an ArticleItem.
 */
package com.lorberia.workout100days.screens.activity_main.injection.mapping;

import com.lorberia.workout100days.screens.activity_main.article.ArticleItem;

import content.model.Article;
import app.ui.base.mapping.Mapper;

public interface DayItemMapper extends Mapper<Article, ArticleItem> {
}
