/*
 * Stand-in for com.crashlytics.android.Crashlytics of the Fabric Crashlytics SDK, which Maven
 * Central does not serve; written from this app's calls. Plain: nothing is reported.
 */
package com.crashlytics.android;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

/**
 * The crash-reporting kit.
 */
public class Crashlytics extends Kit {

    /**
     * msg is dropped; Crashlytics keeps it for the next crash report.
     */
    public static void log(String msg) {
    }

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
