// Stand-in for the Razorpay Checkout SDK (com.razorpay): billing can't be had here, so payments answer unpaid.
package com.razorpay;

import org.json.JSONObject;

/**
 * What Checkout reports with a payment result.
 */
public class PaymentData {

    private final JSONObject data;
    private final String orderId;
    private final String paymentId;
    private final String userEmail;
    private final String userContact;
    private final String externalWallet;

    PaymentData(JSONObject data, String orderId, String paymentId, String userEmail, String userContact, String externalWallet) {
        this.data = data;
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.userEmail = userEmail;
        this.userContact = userContact;
        this.externalWallet = externalWallet;
    }

    public JSONObject getData() {
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserContact() {
        return userContact;
    }

    /**
     * Always null: no external wallet is ever used here.
     */
    public String getExternalWallet() {
        return externalWallet;
    }
}
