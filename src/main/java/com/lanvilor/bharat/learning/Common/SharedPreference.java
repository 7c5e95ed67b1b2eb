/*
 * Stores the user's session and profile values in one private preferences file, one key per value.
 * Each setter calls setPerfs to fetch the file and a fresh editor, puts one value and commits it;
 * each getter calls getPrefs and reads its key with a fallback. Fallbacks are an empty string for
 * text, 0 for numbers, false for most flags and true for the guest and both showcase flags.
 * Instances hold only the context, so several may read and write the same file.
 */
package com.lanvilor.bharat.learning.Common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SharedPreference {

    Context context;
    /**
     * Name of the preferences file; changing it leaves every stored value behind in the old file.
     */
    public static final String APPNAME = "ChetanBharat";

    /**
     * Key names written to the file; renaming one makes values stored under the old name
     * unreachable.
     */
    public static final String USER_ID = "userid";
    public static final String U_NAME = "username";
    public static final String U_IMAGE = "userImage";
    public static final String U_EMAIL = "email";
    public static final String U_PHONE = "phone";
    public static final String IS_LOGGED_IN = "isloggedin";
    public static final String Is_End_Date = "isenddate";
    public static final String CLASS_ID = "classid";
    public static final String CITY = "city";
    public static final String TOKEN = "token";
    public static final String OFFICEMAIL = "officemail";
    public static final String OFFICEADDRESS = "officeaddress";
    public static final String PCS_EMAIL = "pcsemail";
    public static final String UNIQUE = "uniqueid";
    public static final String LOGGED_IN_TYPE = "loggedintype";
    public static final String LOGGED_IN_SCHL_LRNG= "loggedinschllrng";
    public static final String IS_Guest= "isguest";
    public static final String IS_SHOWCASE= "isshowcase";
    public static final String IS_SHOWCASE_LOGGEDIN= "isshowcaseloggedin";

    public static final String LOGIN_ID = "loginid";


    /**
     * prefs is replaced on every call and editor on every setter, so reading them is meaningful
     * only right after such a call.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SharedPreference(Context context) {
        this.context = context;
    }

    public void setuPhone(String uPhone) {

        setPerfs();
        editor.putString(U_PHONE, uPhone);
        // commit finishes the write before returning; its boolean result is ignored here.
        editor.commit();
    }

    public String getuPhone() {

        getPrefs();
        // Returns an empty string both when no phone was stored and when an empty one was.
        return prefs.getString(U_PHONE, "");
    }

    public void setToken(String token) {

        setPerfs();
        editor.putString(TOKEN, token);
        editor.commit();
    }

    public String getToken() {

        getPrefs();
        return prefs.getString(TOKEN, "");
    }

    public void setLoginId(String loginId) {

        setPerfs();
        editor.putString(LOGIN_ID, loginId);
        editor.commit();
    }

    public String getLoginId() {

        getPrefs();
        // Unlike the other strings, the fallback is the literal LoginId, so an absent id reads as
        // that text, not as empty.
        return prefs.getString(LOGIN_ID, "LoginId");
    }

    public void setUniqueid(String uniqueid) {

        setPerfs();
        Log.i("ID" ,""+uniqueid);
        editor.putString(UNIQUE, uniqueid);
        editor.commit();
    }

    public String getUniqueid() {

        getPrefs();
        return prefs.getString(UNIQUE, "");
    }

    public void setIsPlanExpired(boolean isenddate) {

        setPerfs();
        editor.putBoolean(Is_End_Date, isenddate);
        editor.commit();
    }

    public boolean getIsPlanExpired() {

        getPrefs();
        // Reads false until setIsPlanExpired(true) has been stored.
        boolean isenddate = prefs.getBoolean(Is_End_Date, false);
        return isenddate;
    }

    public void setIsLoggedIn(boolean isLoggedIn) {

        setPerfs();
        // Committed to the file, so after setIsLoggedIn(true) a later getIsLoggedIn() returns true
        // even from a new instance.
        editor.putBoolean(IS_LOGGED_IN, isLoggedIn);
        editor.commit();
    }

    public boolean getIsLoggedIn() {

        getPrefs();
        return prefs.getBoolean(IS_LOGGED_IN, false);

    }    public void setIsGuest(boolean isGuest) {

        setPerfs();
        editor.putBoolean(IS_Guest, isGuest);
        editor.commit();
    }

    public boolean getIsGuest() {

        getPrefs();
        // Defaults to true: a guest until a login sets it false.
        return prefs.getBoolean(IS_Guest, true);

    }


    public void setLoggedInType(String loggedintype) {
        setPerfs();
        editor.putString(LOGGED_IN_TYPE, loggedintype);
        editor.commit();
    }

    public String getLoggedInType() {

        getPrefs();
        return prefs.getString(LOGGED_IN_TYPE, "");
    }
    /**
     * Stored under its own key, separate from the general logged-in flag.
     */
    public void setIsLoggedInSchlLrng(boolean isLoggedInSchlLrng) {

        setPerfs();
        editor.putBoolean(LOGGED_IN_SCHL_LRNG, isLoggedInSchlLrng);
        editor.commit();
    }

    public boolean getIsLoggedInSchlLrng() {

        getPrefs();
        return prefs.getBoolean(LOGGED_IN_SCHL_LRNG, false);

    }


    public void setClassid(int classid) {
        setPerfs();
        Log.i("CLASS_ID", "" + classid);
        editor.putInt(CLASS_ID, classid);
        editor.commit();
    }

    public int getClassid() {
        getPrefs();
        // An unset class id reads as 0, the same as a stored 0, so 0 cannot tell the two apart.
        return prefs.getInt(CLASS_ID, 0);
    }

    public void setUname(String uName) {
        setPerfs();
        Log.i("U_NAME", "" + uName);
        editor.putString(U_NAME, uName);
        editor.commit();
    }

    public String getUname() {
        getPrefs();
        return prefs.getString(U_NAME, "");
    }


    public void setCity(String city) {
        setPerfs();
        Log.i("CITY", "" + city);
        editor.putString(CITY, city);
        editor.commit();
    }

    public String getCity() {
        getPrefs();
        return prefs.getString(CITY, "");
    }


    public void setOfficeaddress(String officeaddress) {
        setPerfs();
        editor.putString(OFFICEADDRESS, officeaddress);
        editor.commit();
    }

    public String getOfficeaddress() {
        getPrefs();
        return prefs.getString(OFFICEADDRESS, "");
    }

    public void setOfficemail(String officemail) {
        setPerfs();
        editor.putString(OFFICEMAIL, officemail);
        editor.commit();
    }

    public String getOfficemail() {
        getPrefs();
        return prefs.getString(OFFICEMAIL, "");
    }


    public void setUimage(String uImage) {
        setPerfs();
        Log.i("U_IMAGE", "" + uImage);
        editor.putString(U_IMAGE, uImage);
        editor.commit();
    }

    public String getUimage() {
        getPrefs();
        return prefs.getString(U_IMAGE, "");
    }

    public void setUemail(String uEmail) {
        setPerfs();
        Log.i("U_EMAIL", "" + uEmail);
        editor.putString(U_EMAIL, uEmail);
        editor.commit();
    }

    public String getUemail() {
        getPrefs();
        return prefs.getString(U_EMAIL, "");
    }

    public void setPcsEmail(String pcsEmail) {
        setPerfs();
        editor.putString(PCS_EMAIL, pcsEmail);
        editor.commit();
    }

    public String getPcsEmail() {
        getPrefs();
        return prefs.getString(PCS_EMAIL, "");
    }

    public void setUserId(int userId) {
        setPerfs();
        editor.putInt(USER_ID, userId);
        editor.commit();
    }

    public int getUserId() {
        getPrefs();
        // An unset user id likewise reads as 0.
        return prefs.getInt(USER_ID, 0);
    }


    /**
     * Removes every key at once; afterwards the guest and showcase flags read true again,
     * logged-in reads false and the login id reads as LoginId.
     */
    public void clearAllPref() {
        setPerfs();
        editor.clear();
        editor.commit();
    }
    /**
     * Drops only the login id and keeps every other key.
     */
    public void removeLoginId() {
        setPerfs();

        editor.remove(LOGIN_ID);
        editor.commit();
    }


    /**
     * Each call creates a new editor, so edits left uncommitted on the previous one are no longer
     * reachable through the field.
     */
    private void setPerfs() {
        prefs = context.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Refreshes only prefs and leaves editor as it was.
     */
    private void getPrefs() {
        prefs = context.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);

    }

    public void setIsShowcase(boolean isShow) {
        setPerfs();
        editor.putBoolean(IS_SHOWCASE, isShow);
        editor.commit();
    }
    public boolean getIsShowcase(){
        getPrefs();
        // Reads true until false is stored, including after clearAllPref.
        return prefs.getBoolean(IS_SHOWCASE,true);
    }
    public void setIsShowcaseLoggedIn(boolean isShow) {
        setPerfs();
        editor.putBoolean(IS_SHOWCASE_LOGGEDIN, isShow);
        editor.commit();
    }
    /**
     * Same fallback of true as getIsShowcase, under a separate key for the logged-in state.
     */
    public boolean getIsShowcaseLoggedIn(){
        getPrefs();
        return prefs.getBoolean(IS_SHOWCASE_LOGGEDIN,true);
    }
}
