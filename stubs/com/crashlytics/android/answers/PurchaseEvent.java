/*
 * Stand-in for com.crashlytics.android.answers.PurchaseEvent of the Fabric Answers SDK, which
 * Maven Central does not serve; written from this app's calls. Plain.
 */
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putItemPrice(BigDecimal itemPrice) {
        return put("itemPrice", itemPrice);
    }

    public PurchaseEvent putCurrency(Currency currency) {
        return put("currency", currency);
    }

    public PurchaseEvent putItemName(String itemName) {
        return put("itemName", itemName);
    }

    public PurchaseEvent putSuccess(boolean purchaseSucceeded) {
        return put("success", purchaseSucceeded);
    }
}
