/*
 * Stand-in for com.google.android.gms.analytics.Tracker of play-services-analytics-impl, which
 * Maven Central does not serve; written from this app's calls. Plain: hits are dropped.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits built by HitBuilders under one tracking id.
 */
public class Tracker {

    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> params) {
    }
}
