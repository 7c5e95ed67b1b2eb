/*
 * Gson decodes status, message and a nested LoginData object from one sign-in reply.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login and otpverify.
 */
public class LoginPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the reply has no "data" object, so reading fields through getData() needs a check
     * first.
     */
    @SerializedName("data")
    @Expose
    private LoginData data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
