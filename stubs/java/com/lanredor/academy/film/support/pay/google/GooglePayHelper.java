/*
 * Billing stand-in for Google Play: answers every purchase "unpaid", knows no purchase and no
 * subscription history.
 */
package com.lanredor.academy.film.support.pay.google;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import unnamed.DefaultPayHelper;
import unnamed.InAppCallback;
import unnamed.PurchaseCallback;
import unnamed.PurchaseQueryCallback;

public class GooglePayHelper extends DefaultPayHelper {

    public GooglePayHelper(Activity activity) {
        super(activity);
    }

    public void checkIfHasSubHistory(String productId, PurchaseCallback callback) {
        callback.onResult(productId, false);
    }

    public void checkInAppsPurchase(List<Purchase> purchases, InAppCallback callback) {
        callback.onResult(new ArrayList<>());
    }

    public void queryPurchases(boolean inApp, PurchaseQueryCallback callback) {
        callback.onResult(new ArrayList<>());
    }
}
