package com.lanvilor.bharat.learning.Config;

/**
 * Holds the app-wide YouTube API key as a compile-time constant.
 */
public class Config {
    // Google API Key
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

}
