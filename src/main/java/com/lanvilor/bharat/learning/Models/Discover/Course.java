/*
 * Holds one course entry parsed by Gson from a JSON object. Each field is filled from the key in
 * its SerializedName annotation and stays null when that key is missing; the nested planset object
 * becomes a Planset.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Course {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Typed as Object, so Gson stores whatever JSON type arrives here: a String, a Double for any
     * number, a map or list for nested data, or null.
     */
    @SerializedName("intoVideoLinkID")
    @Expose
    private Object intoVideoLinkID;
    @SerializedName("total_enrolled")
    @Expose
    private Integer totalEnrolled;
    @SerializedName("planset")
    @Expose
    private Planset planset;

    /**
     * Title is kept separately from name and is read from its own key, so either one can be null
     * on its own.
     */
    @SerializedName("title")
    @Expose
    private
    String title;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Object getIntoVideoLinkID() {
        return intoVideoLinkID;
    }

    public Integer getTotalEnrolled() {
        return totalEnrolled;
    }

    public Planset getPlanset() {
        return planset;
    }

    public String getTitle() {
        return title;
    }
}
