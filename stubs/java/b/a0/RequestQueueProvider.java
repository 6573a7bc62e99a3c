// Stand-in for the app's shared request queue holder: one Volley queue per app.
package b.a0;

import android.content.Context;

import c.b.b.o;

import com.android.volley.toolbox.Volley;

public class RequestQueueProvider {

    private static o queue;

    public static synchronized o r0(Context context) {
        if (queue == null) {
            queue = new o(Volley.newRequestQueue(context.getApplicationContext()));
        }
        return queue;
    }
}
