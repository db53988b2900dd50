/*
 * Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK, which Maven Central does not serve;
 * written from this app's calls. Plain: it keeps the kits and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Entry point that starts the given kits.
 */
public class Fabric {

    private static Fabric singleton;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(kits);
        }
        return singleton;
    }
}
