/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore of the Fabric Crashlytics SDK, which
 * Maven Central does not serve; written from this app's calls. Plain: reporting is always off.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * The core crash-reporting kit.
 */
public class CrashlyticsCore extends Kit {

    public static class Builder {

        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
