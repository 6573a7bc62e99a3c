// Stand-in for the app's shared request queue holder: one Volley queue per app, over HttpURLConnection.
package b.a0;

import android.content.Context;

import c.b.b.o;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class RequestQueueProvider {

    private static o queue;

    public static synchronized o r0(Context context) {
        if (queue == null) {
            File cache = new File(context.getApplicationContext().getCacheDir(), "volley");
            RequestQueue requests = new RequestQueue(new DiskBasedCache(cache), new BasicNetwork(new HurlStack()));
            requests.start();
            queue = new o(requests);
        }
        return queue;
    }
}
