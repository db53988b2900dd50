/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics of play-services-analytics-impl,
 * which Maven Central does not serve; written from this app's calls. Plain: nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Hands out trackers for a tracking id.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * Ignores the context, unlike the library, which initializes from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
