/*
 * Stand-in for com.google.android.gms.analytics.Tracker of play-services-analytics-impl, which
 * Maven Central does not serve; written from this app's calls. Plain: hits are dropped.
 */
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Sends hits built by HitBuilders under one tracking id.
 */
public class Tracker {

    Tracker(String trackingId) {
    }

    /**
     * Ignored here; the library tags later hits.
     */
    public void setScreenName(String screenName) {
    }

    public void send(Map<String, String> params) {
    }
}
