package com.lanvilor.bharat.learning.Models.Quiz;

/**
 * Question of a QuizPreviewData entry; no field is read by present code.
 */
public class QuizPreviewQuestionData {
}
