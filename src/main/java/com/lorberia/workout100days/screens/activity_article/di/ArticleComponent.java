/*
 * Injection entry point that fills an ArticleActivity's injected fields.
 */
package com.lorberia.workout100days.screens.activity_article.di;

import com.lorberia.workout100days.screens.activity_article.ArticleActivity;

public interface ArticleComponent {

    void inject(ArticleActivity activity);
}
