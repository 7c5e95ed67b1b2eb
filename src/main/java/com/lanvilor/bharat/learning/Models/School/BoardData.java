package com.lanvilor.bharat.learning.Models.School;

/**
 * Entry of the never-called getboard list; no field is read.
 */
public class BoardData {
}
