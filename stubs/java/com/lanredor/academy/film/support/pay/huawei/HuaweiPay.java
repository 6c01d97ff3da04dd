/*
 * Billing stand-in for the Huawei store: answers every purchase "unpaid".
 */
package com.lanredor.academy.film.support.pay.huawei;

import android.app.Activity;

import unnamed.DefaultPayHelper;

public class HuaweiPay extends DefaultPayHelper {

    public HuaweiPay(Activity activity) {
        super(activity);
    }
}
