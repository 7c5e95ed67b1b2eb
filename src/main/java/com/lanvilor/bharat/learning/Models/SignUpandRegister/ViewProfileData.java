/*
 * A flat profile record that Gson fills key by key from one JSON object. Two JSON keys differ from
 * their field names: fathername fills fatherName and mobile_no fills mobile. The annotation, not
 * the field name, decides which key is read, so renaming a field is safe but editing an annotation
 * changes the parse.
 */
package com.lanvilor.bharat.learning.Models.SignUpandRegister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's profile. Every value is a String, pincode included, since each goes to
 * setText.
 */
public class ViewProfileData {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("fathername")
    @Expose
    private String fatherName;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Held as text, so leading zeros survive; Gson also reads a JSON number here as its string
     * form.
     */
    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("login_id")
    @Expose
    private String login_id;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile_no")
    @Expose
    private String mobile;

    @SerializedName("image")
    @Expose
    private String image;

    public String getName() {
        return name;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAddress() {
        return address;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLogin_id() {
        return login_id;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }
}
