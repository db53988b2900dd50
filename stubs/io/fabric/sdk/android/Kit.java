/*
 * Stand-in for io.fabric.sdk.android.Kit of the Fabric SDK, which Maven Central does not serve;
 * written from this app's calls. Plain: a kit does nothing.
 */
package io.fabric.sdk.android;

/**
 * A component that Fabric.with starts.
 */
public abstract class Kit {
}
