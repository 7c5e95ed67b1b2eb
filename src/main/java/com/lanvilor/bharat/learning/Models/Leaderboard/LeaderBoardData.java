/*
 * A flat row that Gson fills from whichever keys one list element carries. Every field is a boxed
 * or reference type, so any key missing from that element leaves its field null. Getters return
 * the stored values with no conversion, so numeric-looking text such as rank or score stays a
 * String.
 */
package com.lanvilor.bharat.learning.Models.Leaderboard;

import com.lanvilor.bharat.learning.Models.Plans.Plan;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row shared by leaderboard, my courses, notifications, payment links and announcements;
 * each reply fills only its own fields. plan_id and total_amount are strings that callers
 * pass to Integer.parseInt.
 */
public class LeaderBoardData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * rank, score and marks are held as text, so comparing or sorting them as numbers needs a
     * parse that copes with null and non-digit input.
     */
    @SerializedName("rank")
    @Expose
    private String rank;

    @SerializedName("score")
    @Expose
    private String score;

    @SerializedName("marks")
    @Expose
    private String marks;

    @SerializedName("rollno")
    @Expose
    private String rollno;

    @SerializedName("school")
    @Expose
    private String school;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("district")
    @Expose
    private String district;

    @SerializedName("course_image")
    @Expose
    private String courseimage;

    /**
     * Nested object decoded through the Plan type; null when the row has no "plan" key.
     */
    @SerializedName("plan")
    @Expose
    private Plan plan;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * videoId and courseId are boxed, so unboxing them into an int throws NullPointerException
     * when the key was absent.
     */
    @SerializedName("video_id")
    @Expose
    private Integer videoId;

    @SerializedName("course_id")
    @Expose
    private Integer courseId;

    @SerializedName("course_name")
    @Expose
    private String courseName;

    /**
     * Integer.parseInt on this turns "499" into 499, but it throws NumberFormatException on null,
     * on empty text and on text such as "12.5".
     */
    @SerializedName("plan_id")
    @Expose
    private String planId;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    /**
     * The same parse rules as planId apply: "1200" gives 1200, while a decimal amount such as
     * "1200.00" makes Integer.parseInt throw.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public String getScore() {
        return score;
    }

    public String getMarks() {
        return marks;
    }

    public String getRollno() {
        return rollno;
    }

    public String getSchool() {
        return school;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCourseimage() {
        return courseimage;
    }

    public Plan getPlan() {
        return plan;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getMessage() {
        return message;
    }

    public Integer getVideoId() {
        return videoId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getPlanId() {
        return planId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
