package com.lanvilor.bharat.learning.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of quick_cart, activate_free_plan, generate_razor_order_id, savepayment and
 * autologout_new. Only the order-id call fills "orderid"; it is null for the others.
 */
public class AutoLogoutPojo {

    /**
     * Boolean, not boolean: when the reply lacks "status" it stays null, and using it directly as
     * a condition would throw.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("orderid")
    @Expose
    private String orderid;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderid() {
        return orderid;
    }
}
