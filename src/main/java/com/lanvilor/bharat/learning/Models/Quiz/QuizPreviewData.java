/*
 * Maps one entry of a quiz review from JSON: the question's number and page, a result string, the
 * user's chosen answer, and a nested QuizPreviewQuestionData under the questions key. Gson fills
 * fields by their @SerializedName keys wherever they sit in the class, and absent keys leave null.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizPreviewData {
    @SerializedName("number")
    @Expose
    private Integer questionnumber;

    @SerializedName("page")
    @Expose
    private Integer pagenumber;

    @SerializedName("result")
    @Expose
    private String result;

    /**
     * Null when the JSON omits the key or sends null, so callers should check before unboxing.
     */
    @SerializedName("user_answer")
    @Expose
    private Integer userAnswer;

    public Integer getUserAnswer() {
        return userAnswer;
    }

    public void setUserAnswer(Integer userAnswer) {
        this.userAnswer = userAnswer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @SerializedName("questions")
    @Expose
    private QuizPreviewQuestionData questions;

    public QuizPreviewQuestionData getQuestions() {
        return questions;
    }

    public void setQuestions(QuizPreviewQuestionData questions) {
        this.questions = questions;
    }

    public Integer getQuestionnumber() {
        return questionnumber;
    }

    public void setQuestionnumber(Integer questionnumber) {
        this.questionnumber = questionnumber;
    }

    public Integer getPagenumber() {
        return pagenumber;
    }

    public void setPagenumber(Integer pagenumber) {
        this.pagenumber = pagenumber;
    }
}
