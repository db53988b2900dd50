/*
 * Singleton screen factory given to the feedback module's navigator. It looks the type name up as
 * a FeedbackType constant and catches a failed lookup, leaving the type null.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.navigation.ScreenFactory;
import app.ui.base.ArticleBaseFragment;

public final class FeedbackTypeParser implements ScreenFactory {
    public static final FeedbackTypeParser INSTANCE = new FeedbackTypeParser();

    private FeedbackTypeParser() {
    }

    @Override
    public ArticleBaseFragment createScreen(String typeName) {
        FeedbackType type;
        try {
            type = FeedbackType.valueOf(typeName);
        } catch (Throwable th) {
            type = null;
        }
        String.valueOf(type);
        return null;
    }
}
