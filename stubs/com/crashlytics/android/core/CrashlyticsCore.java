/*
 * Stand-in for com.crashlytics.android.core.CrashlyticsCore of the Fabric Crashlytics SDK, which
 * Maven Central does not serve; written from this app's calls. Plain: it only holds its setting.
 */
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

/**
 * The core crash-reporting kit; disabled(true) turns reporting off.
 */
public class CrashlyticsCore extends Kit {

    private final boolean disabled;

    CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            this.disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
