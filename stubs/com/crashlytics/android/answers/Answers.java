/*
 * Stand-in for com.crashlytics.android.answers.Answers of the Fabric Answers SDK, which Maven
 * Central does not serve; written from this app's calls. Plain: events are dropped.
 */
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

/**
 * The analytics kit; each log call takes one event.
 */
public class Answers extends Kit {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        // Always an instance here; the SDK returns the kit registered with Fabric.
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
    }

    public void logShare(ShareEvent event) {
    }

    public void logAddToCart(AddToCartEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }
}
