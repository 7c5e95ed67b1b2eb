/*
 * Decodes a class-list reply into status, message and a list of ClassData. ClassData declares no
 * fields, so every element becomes an empty object whatever keys it has.
 */
package com.lanvilor.bharat.learning.Models.School;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the never-called getclass endpoints.
 */
public class ClassPOJO {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private List<ClassData> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ClassData> getData() {
        return data;
    }
}
