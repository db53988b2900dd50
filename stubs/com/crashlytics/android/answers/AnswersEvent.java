/*
 * Stand-in for com.crashlytics.android.answers.AnswersEvent of the Fabric Answers SDK, which Maven
 * Central does not serve; written from this app's calls. Plain: it only holds its attributes.
 */
package com.crashlytics.android.answers;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event with named attributes; each put returns the event itself.
 */
public abstract class AnswersEvent<T extends AnswersEvent> {

    final Map<String, Object> attributes = new HashMap<>();

    @SuppressWarnings("unchecked")
    T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }
}
