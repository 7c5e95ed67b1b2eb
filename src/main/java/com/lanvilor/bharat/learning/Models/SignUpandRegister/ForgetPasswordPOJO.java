/*
 * A minimal envelope with status and message only; each is null when its key is missing.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of forgotpassword.
 */
public class ForgetPasswordPOJO {

    /**
     * Test it with Boolean.TRUE.equals(status) to avoid unboxing a null.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
