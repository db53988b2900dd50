/*
 * Enum with no constants, so valueOf rejects every screen name.
 */
package com.lorberia.workout100days.screens.activity_article;

public enum ArticleScreen {
    ;
}
