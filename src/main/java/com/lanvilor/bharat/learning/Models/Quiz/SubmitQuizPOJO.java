/*
 * Holds the response to a quiz submission as parsed by Gson: a status flag and message, the
 * question total, counts of correct, incorrect and unattempted answers, and a result with the
 * value it is out of. Getters and setters pass values through unchanged, and nothing here checks
 * that the counts add up to the total.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitQuizPOJO {
    /**
     * Boxed Boolean, so a response without status yields null, and using getStatus() directly in
     * an if would throw on unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("totalquestion")
    @Expose
    private Integer totalquestion;

    @SerializedName("correct")
    @Expose
    private Integer correct;

    @SerializedName("incorrect")
    @Expose
    private Integer incorrect;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("unattempt")
    @Expose
    private Integer unattempt;

    /**
     * result is text while result_out_of is a number, so showing a score such as 7 out of 10 means
     * reading both getters separately.
     */
    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("result_out_of")
    @Expose
    private Integer resultoutof;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getTotalquestion() {
        return totalquestion;
    }

    public void setTotalquestion(Integer totalquestion) {
        this.totalquestion = totalquestion;
    }

    public Integer getCorrect() {
        return correct;
    }

    public void setCorrect(Integer correct) {
        this.correct = correct;
    }

    public Integer getIncorrect() {
        return incorrect;
    }

    public void setIncorrect(Integer incorrect) {
        this.incorrect = incorrect;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getUnattempt() {
        return unattempt;
    }

    public void setUnattempt(Integer unattempt) {
        this.unattempt = unattempt;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getResultoutof() {
        return resultoutof;
    }

    public void setResultoutof(Integer resultoutof) {
        this.resultoutof = resultoutof;
    }
}
