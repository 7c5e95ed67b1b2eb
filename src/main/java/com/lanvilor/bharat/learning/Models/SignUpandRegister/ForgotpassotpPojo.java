package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of setnewpassword. "data" is a plain string (the phone or login id) passed on to sign-in.
 */
public class ForgotpassotpPojo {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Declared String, so a JSON object under "data" makes Gson throw, while a JSON number is read
     * as its text.
     */
    @SerializedName("data")
    @Expose
    private String data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
