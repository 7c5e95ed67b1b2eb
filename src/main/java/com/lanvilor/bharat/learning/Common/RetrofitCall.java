package com.lanvilor.bharat.learning.Common;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on every call, so a changed BASE_URL takes effect at once.
 * Callbacks are posted to the main thread, where the ViewModels set their LiveData.
 */
public class RetrofitCall {

    public static Retrofit getRetrofit() {
        // Bound to the main looper, so callbacks posted through handler::post run on the UI thread
        // even if getRetrofit is called from a worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(CommonObjects.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build();
    }
}
