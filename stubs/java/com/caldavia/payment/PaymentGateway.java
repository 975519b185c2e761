// Stand-in for the PayPal and Redsys payment SDKs (neither is served by a registry here, and no
// payment can be taken on this machine): every payment answers unpaid.
package com.caldavia.payment;

import android.app.Activity;

public final class PaymentGateway {

    public enum Method { PAYPAL, REDSYS }

    public interface Callback {
        void onResult(boolean paid);
    }

    private PaymentGateway() {
    }

    /**
     * merchantId is the PayPal client id or the Redsys merchant code; licence is the Redsys
     * Android licence (unused by PayPal).
     */
    public static void pay(Activity activity, Method method, String merchantId, String licence,
                           float amount, String description, Callback callback) {
        callback.onResult(false);
    }
}
