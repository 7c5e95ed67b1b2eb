/*
 * Holds the user profile and session values returned at login, parsed by Gson: ids, name, contact
 * details, city, firebase id, image, token, download access and login id. There are no setters, so
 * these values come only from parsing.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginData {

    /**
     * Primitive int, so a missing user_id leaves 0, and getUserId boxes it; unlike the String
     * getters, that getter never returns null.
     */
    @SerializedName("user_id")
    @Expose
    private int userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("firebase_id")
    @Expose
    private String firebaseId;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("download_access")
    @Expose
    private String downloadAccess;

    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public String getImage() {
        return image;
    }

    public String getToken() {
        return token;
    }

    public String getDownloadAccess() {
        return downloadAccess;
    }

    @SerializedName("login_id")
    @Expose
    private String loginId;

    public String getLoginId() {
        return loginId;
    }

    public Integer getUserId() {
        return userId;
    }
}
