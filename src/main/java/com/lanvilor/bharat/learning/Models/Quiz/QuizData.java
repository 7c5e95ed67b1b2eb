/*
 * Holds the header of one quiz as Gson reads it from JSON: the question count, title, description,
 * total marks, the values for each correct, incorrect and unanswered answer, and the per_question
 * and total_time values. Gson fills each field from the key in its @SerializedName, and @Expose
 * only matters when the Gson instance excludes fields without it. Every field is a boxed type or
 * String, so a key missing from the JSON leaves it null. All getters return the raw value with no
 * parsing or defaults.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizData {

    /**
     * The only numeric field here; Gson parses it into an Integer, so callers get null, not 0,
     * when the key is absent.
     */
    @SerializedName("total_questions")
    @Expose
    private Integer totalQuestions;

    @SerializedName("per_question")
    @Expose
    private String perquestion;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Marks and the scoring values below are kept as text, so any arithmetic needs the caller to
     * parse them first and to handle null.
     */
    @SerializedName("total_marks")
    @Expose
    private String totalmarks;

    @SerializedName("every_correct")
    @Expose
    private String everycorrect;

    /**
     * Gson maps by the annotation, so renaming the field does not change parsing.
     */
    @SerializedName("every_incorrect")
    @Expose
    private String everyincorrect;

    @SerializedName("every_unanswered")
    @Expose
    private String everyunanswered;

    @SerializedName("total_time")
    @Expose
    private String totaltime;

    public String getEverycorrect() {
        return everycorrect;
    }

    public void setEverycorrect(String everycorrect) {
        this.everycorrect = everycorrect;
    }

    public String getEveryincorrect() {
        return everyincorrect;
    }

    public void setEveryincorrect(String everyincorrect) {
        this.everyincorrect = everyincorrect;
    }

    public String getEveryunanswered() {
        return everyunanswered;
    }

    public void setEveryunanswered(String everyunanswered) {
        this.everyunanswered = everyunanswered;
    }

    public String getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(String totaltime) {
        this.totaltime = totaltime;
    }

    public String getPerquestion() {
        return perquestion;
    }

    public void setPerquestion(String perquestion) {
        this.perquestion = perquestion;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(Integer totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTotalmarks() {
        return totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        this.totalmarks = totalmarks;
    }
}
