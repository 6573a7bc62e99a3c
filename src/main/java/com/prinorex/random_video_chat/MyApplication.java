package com.prinorex.random_video_chat;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application. It keeps the application context so code without a context at hand
 * (such as the fetch service creating Open_Ad) can reach it.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
