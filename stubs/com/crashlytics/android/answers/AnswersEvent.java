/*
 * Stand-in for com.crashlytics.android.answers.AnswersEvent of the Fabric Answers SDK, which Maven
 * Central does not serve; written from this app's calls. Plain: its attributes go nowhere.
 */
package com.crashlytics.android.answers;

/**
 * An analytics event with named attributes; each put returns the event itself.
 */
public abstract class AnswersEvent<T extends AnswersEvent> {

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        // Stores nothing; the SDK keeps each attribute.
        return (T) this;
    }
}
