/*
 * Models one vertical in the discover payload. It holds identity and display details, a nested
 * Plan, a status flag with a message, a course count, Course entries from course_list, and Planset
 * entries read from the data key. Gson fills it from JSON and getters hand out the parsed values.
 */
package com.lanvilor.bharat.learning.Models.Discover;

import com.lanvilor.bharat.learning.Models.Plans.Plan;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class Vertical {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("plan")
    @Expose
    private Plan plan;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Primitive boolean, so an absent or null status reads as false instead of null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("totalCourse")
    @Expose
    private Integer totalCourse;




    @SerializedName("course_list")
    @Expose
    private final List<Course> courseList = null;

    /**
     * The data key holds the Planset list here. The final null initializers are replaced by Gson
     * through reflection whenever their keys are present.
     */
    @SerializedName("data")
    @Expose
    private final List<Planset> planslist = null;

    @SerializedName("parent_ids")
    @Expose
    private final String parentIds = null;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getLogo() {
        return logo;
    }

    public List<Course> getCourseList() {
        return courseList;
    }

    public String getParentIds() {
        return parentIds;
    }

    public Integer getTotalCourse() {
        return totalCourse;
    }

    public List<Planset> getPlanslist() {
        return planslist;
    }

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Plan getPlan() {
        return plan;
    }
}
