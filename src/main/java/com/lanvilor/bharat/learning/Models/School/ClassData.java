package com.lanvilor.bharat.learning.Models.School;

/**
 * Entry of the never-called getclass list; no field is read.
 */
public class ClassData {
}
