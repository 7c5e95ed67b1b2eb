// Stand-in for the Razorpay Checkout SDK (com.razorpay): billing can't be had here, so payments answer unpaid.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * No billing service is reachable, so open() answers every payment as not paid through the
 * activity's onPaymentError. Only a test may switch it to paid, with setPaidForTest(true); then
 * open() answers onPaymentSuccess with a generated payment id for the options' order_id.
 * The answer is posted to the main looper, as the real SDK answers after its own screen closes.
 */
public class Checkout {

    private static final String TAG = "Checkout";
    // The SDK's code for a payment the user did not complete.
    private static final int PAYMENT_CANCELED = 0;
    private static final String UNPAID = "Payment cancelled: billing is not available here";

    private static boolean paidForTest = false;

    public Checkout() {
    }

    /**
     * Nothing to load: there is no payment screen here.
     */
    public static void preload(Context context) {
    }

    /**
     * For tests only: true makes every later open() succeed, false (the default) makes it fail.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void open(final Activity activity, final JSONObject options) {
        if (!(activity instanceof PaymentResultWithDataListener)) {
            Log.e(TAG, "The activity must implement PaymentResultWithDataListener");
            return;
        }
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final boolean paid = paidForTest;
        final String orderId = options.optString("order_id");
        JSONObject prefill = options.optJSONObject("prefill");
        final String email = prefill != null ? prefill.optString("email", null) : null;
        final String contact = prefill != null ? prefill.optString("contact", null) : null;

        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isDestroyed()) {
                return;
            }
            if (paid) {
                String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
                JSONObject data = new JSONObject();
                try {
                    data.put("razorpay_payment_id", paymentId);
                    data.put("razorpay_order_id", orderId);
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                }
                listener.onPaymentSuccess(paymentId, new PaymentData(data, orderId, paymentId, email, contact, null));
            } else {
                // The SDK's own screen tells the user before handing the error to the app.
                Toast.makeText(activity, UNPAID, Toast.LENGTH_LONG).show();
                listener.onPaymentError(PAYMENT_CANCELED, UNPAID,
                        new PaymentData(new JSONObject(), orderId, null, email, contact, null));
            }
        });
    }
}
