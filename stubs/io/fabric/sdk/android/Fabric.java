/*
 * Stand-in for io.fabric.sdk.android.Fabric of the Fabric SDK, which Maven Central does not serve;
 * written from this app's calls. Plain: it starts no kit and reports nothing.
 */
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Entry point that starts the given kits.
 */
public class Fabric {

    private static Fabric singleton;

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        // Ignores the context, which the library requires non-null.
        if (singleton == null) {
            singleton = new Fabric();
        }
        return singleton;
    }
}
