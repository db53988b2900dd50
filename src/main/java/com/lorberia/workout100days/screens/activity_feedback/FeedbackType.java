/*
 * Feedback types that FeedbackTypeParser looks up by constant name through valueOf.
 */
package com.lorberia.workout100days.screens.activity_feedback;

public enum FeedbackType {
    ;
}
