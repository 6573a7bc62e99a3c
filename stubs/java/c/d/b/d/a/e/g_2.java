// Stand-in for the in-app review library's review manager: a is the review service, b a
// main-thread Handler for result receivers.
package c.d.b.d.a.e;

import android.os.Handler;
import android.os.Looper;

public class g_2 implements b_2 {

    public final k a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public g_2(k service) {
        this.a = service;
    }
}
