/*
 * Stand-in for the in-app billing library's BillingProcessor. There is no store here: nothing is
 * ever purchased, so isPurchased answers false and purchase buys nothing. Only the store (in a
 * test, the test itself) calls the handler's onProductPurchased.
 */
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;

public class BillingProcessor {

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
    }

    public boolean purchase(Activity activity, String productId) {
        return false;
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
