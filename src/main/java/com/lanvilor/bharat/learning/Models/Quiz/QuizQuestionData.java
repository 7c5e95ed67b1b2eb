/*
 * Maps one quiz question from JSON: its id, its text and optional image, four choices each with an
 * optional image, an answer number and a correctansdes text. Only id, question and correctansdes
 * have setters; the choices, images, answer and question image are set only through Gson
 * reflection. Any key absent from the response leaves its field null.
 */
package com.lanvilor.bharat.learning.Models.Quiz;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuizQuestionData {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("question")
    @Expose
    private String question;

    /**
     * The JSON key answer lands in useranswer; renaming the field keeps parsing, but changing the
     * annotation value breaks it.
     */
    @SerializedName("answer")
    @Expose
    private Integer useranswer;

    @SerializedName("question_image")
    @Expose
    private String question_image;

    /**
     * Choices are fixed at four, and choiceN pairs with choiceN_image by number; either may be
     * null, so a view showing a choice should check both.
     */
    @SerializedName("choice1")
    @Expose
    private String choice1;

    @SerializedName("choice2")
    @Expose
    private String choice2;

    @SerializedName("choice3")
    @Expose
    private String choice3;

    @SerializedName("choice4")
    @Expose
    private String choice4;


    public String getQuestion_image() {
        return question_image;
    }

    @SerializedName("choice1_image")
    @Expose
    private String choice1_image;

    @SerializedName("choice2_image")
    @Expose
    private String choice2_image;

    @SerializedName("choice3_image")
    @Expose
    private String choice3_image;

    @SerializedName("choice4_image")
    @Expose
    private String choice4_image;

    @SerializedName("correctansdes")
    @Expose
    private String correctansdes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChoice1() {
        return choice1;
    }

    public String getChoice2() {
        return choice2;
    }

    public String getChoice3() {
        return choice3;
    }
    public String getChoice4() {
        return choice4;
    }

    public String getCorrectansdes() {
        return correctansdes;
    }

    public void setCorrectansdes(String correctansdes) {
        this.correctansdes = correctansdes;
    }

    public Integer getUseranswer() {
        return useranswer;
    }

    public String getChoice1_image() {
        return choice1_image;
    }

    public String getChoice4_image() {
        return choice4_image;
    }

    public String getChoice3_image() {
        return choice3_image;
    }

    public String getChoice2_image() {
        return choice2_image;
    }
}
