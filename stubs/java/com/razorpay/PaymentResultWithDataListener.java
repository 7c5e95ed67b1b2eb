// Stand-in for the Razorpay Checkout SDK (com.razorpay): billing can't be had here, so payments answer unpaid.
package com.razorpay;

/**
 * Implemented by the activity that opens Checkout; it receives the payment's outcome.
 */
public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String description, PaymentData paymentData);
}
