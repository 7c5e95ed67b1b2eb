/*
 * App-wide settings and mutable static state, plus helpers for network status, runtime permissions
 * and a progress dialog; the static fields live for the whole process and are shared by every
 * screen.
 */
package com.lanvilor.bharat.learning.Common;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.lanvilor.bharat.learning.R;

public class CommonObjects {


    public static String BASE_URL = "https://learning-portal.example/api/";
    public static String APP_ACCESS = "APP_ACCESS_KEY_PLACEHOLDER";
    public static final int ERROR_TYPE_EXCEPTION = 2;
    public static final int ERROR_TYPE_RETROFIT = 1;
    public static final int ERROR_TYPE_API = 3;
    public static final int totalprogressTime = 50;
    public static String from = "school";
    public static int verifyOTP;
    public static boolean frompreviewfragment;


    /**
     * True only when an active network exists and is both available and connected; with no active
     * network this is null and the result is false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                && activeNetworkInfo.isConnected();
    }


    public static boolean hasPermissions(Context context, String... permissions) {
        // Checks run only on Android M and later with a non-null context and array; otherwise, or
        // with no permissions passed, the result is true. One denied permission among several
        // makes it false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    public static Dialog createProgressDialog(Context context) {
        // Create custom dialog object
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.progressdialog);

        // Back presses and outside taps leave it open, so the caller must dismiss it.
        dialog.setCancelable(false);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return dialog;
    }


}
