// Stand-in for the support library's activity helpers: the platform permission request.
package b.i.e;

import android.app.Activity;

public class ActivityCompat {

    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
