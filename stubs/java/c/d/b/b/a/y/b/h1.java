// Stand-in for the ads SDK's internal logger.
package c.d.b.b.a.y.b;

import android.util.Log;

public class h1 {

    private static final String TAG = "Ads";

    public static void h(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
