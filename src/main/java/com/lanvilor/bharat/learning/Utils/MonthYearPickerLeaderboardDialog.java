package com.lanvilor.bharat.learning.Utils;

/**
 * The month and year picker of the leaderboard; it picks and answers as MonthYearPickerDialog
 * does.
 */
public class MonthYearPickerLeaderboardDialog extends MonthYearPickerDialog {

    /**
     * month runs from 1 to 12.
     */
    public static MonthYearPickerLeaderboardDialog newInstance(int month, int day, int year) {
        // withDate keeps the subclass type, so the same arguments produce a leaderboard dialog.
        return withDate(new MonthYearPickerLeaderboardDialog(), month, day, year);
    }
}
