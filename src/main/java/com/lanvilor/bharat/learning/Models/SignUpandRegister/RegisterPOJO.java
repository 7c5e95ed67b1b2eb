/*
 * Holds the registration response parsed by Gson: a status, a message, an otpVerifyId number and a
 * token. Each getter returns null when its key is absent.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterPOJO {
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("otpVerifyId")
    @Expose
    private Integer otpVerifyId;

    @SerializedName("token")
    @Expose
    private String token;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public Integer getOtpVerifyId() {
        return otpVerifyId;
    }
}
