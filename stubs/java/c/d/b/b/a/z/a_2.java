// Stand-in for the ads SDK's full-screen (interstitial / app-open) ad. A load with a unit id
// delivers one test ad on the main thread; showing it posts "shown" then "dismissed" to the
// callback set at that moment; an ad shows only once.
package c.d.b.b.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.b.a.f_2;
import c.d.b.b.a.j;
import c.d.b.b.a.k;

public class a_2 {

    private j callback;
    private boolean shown;

    private a_2() {
    }

    public static void a(Context context, String unitId, f_2 request, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new k(1, "Invalid ad unit id"));
            } else {
                loadCallback.onAdLoaded(new a_2());
            }
        });
    }

    public void b(j callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (again) {
                callback.onAdFailedToShowFullScreenContent(
                        new c.d.b.b.a.a_2(3, "The ad has already been shown"));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
