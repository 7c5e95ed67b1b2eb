package com.lanvilor.bharat.learning.Models.Banner;

/**
 * Entry of "course_types"; posted to a LiveData nobody observes, so no field is read.
 */
public class CourseType {
}
