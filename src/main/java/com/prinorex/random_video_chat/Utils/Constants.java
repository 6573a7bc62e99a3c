package com.prinorex.random_video_chat.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import com.prinorex.random_video_chat.R;

import java.nio.charset.StandardCharsets;

/**
 * App-wide settings and helpers. The ad ids, timer and Agora values start empty and are filled by
 * Fetch_Api_Data_Service from the backend's config; token and userid are set by Splash_Activity.
 */
public class Constants {

    private static final String TAG = "Constants";

    public static String MAIN_API = "https://backend.example/api/settings";
    public static String call_token_url = "https://token.example/access_token";

    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_INTERSTITIAL = "";
    public static String ADMOB_NATIVE = "";
    public static String ADMOB_OPEN_AD = "";

    // Milliseconds until a call is left; 0 means no timer.
    public static long DISCONNECT_TIMER = 0;

    public static String agora_app_id = "";
    public static String agora_app_certificate = "";
    public static String token = "";
    public static String userid = "";

    // Database node names
    public static String ON_GOING = "OnGoing";
    public static String AVAILABILITY = "Availability";

    public static String privacy_policy = "<h2>Privacy Policy</h2>"
            + "<p>This app connects you to random people for video calls.</p>"
            + "<p><b>Camera and microphone:</b> used only during a call, to send your video and "
            + "voice to the person you are talking to. Calls are not recorded.</p>"
            + "<p><b>Stored data:</b> the app stores a random user id, and the name and age you "
            + "enter, on your device. The id is also used to match you with another user.</p>"
            + "<p><b>Ads:</b> the app shows ads, whose provider may use device identifiers to "
            + "serve them.</p>"
            + "<p>By agreeing you accept this policy.</p>";

    /**
     * Decodes Base64 text into UTF-8 text. Bad input gives null: the service calls this outside
     * its try block and then fails inside it on the null, which it logs as "bad_base64_string".
     */
    public static String base64decode(String encoded) {
        try {
            byte[] data = Base64.decode(encoded, Base64.DEFAULT);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static void save_success_event(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void error_event(String event) {
        Log.e(TAG, "error event: " + event);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the searching dialog (its layout holds the TextView tv_time). It is not cancelable.
     */
    public static Dialog showSearching(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.searching_dialog);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
