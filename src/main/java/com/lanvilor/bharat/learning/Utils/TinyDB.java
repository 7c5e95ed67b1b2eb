package com.lanvilor.bharat.learning.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvilor.bharat.learning.Models.Leaderboard.LeaderBoardData;

import java.util.ArrayList;

/**
 * Keeps lists as JSON in its own preferences file, apart from SharedPreference's "ChetanBharat",
 * so clear() after a payment leaves the session alone.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = context.getSharedPreferences("TinyDB", Context.MODE_PRIVATE);
    }

    /**
     * An empty list when nothing is stored under key.
     */
    public ArrayList<LeaderBoardData> getListCourses(String key) {
        // "[]" as the default makes a missing key parse to an empty list. A stored "null", written
        // by putListCourses(key, null), also reads back as an empty list.
        ArrayList<LeaderBoardData> list = new Gson().fromJson(preferences.getString(key, "[]"),
                new TypeToken<ArrayList<LeaderBoardData>>() { }.getType());
        return list != null ? list : new ArrayList<>();
    }

    public void putListCourses(String key, ArrayList<LeaderBoardData> list) {
        // apply writes in the background; a read straight after in this process already sees the
        // new value.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public void clear() {
        // This empties only the "TinyDB" file.
        preferences.edit().clear().apply();
    }
}
