package com.lanvilor.bharat.learning.Models.Quiz;

/**
 * Payload of startquiz for the quiz screen; no field is read by present code.
 */
public class QuizDataNew {
}
