// Stand-in for the network library's request queue name: wraps a Volley RequestQueue.
package c.b.b;

import com.android.volley.RequestQueue;

public class o {

    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> void a(n<T> request) {
        if (request.v != null) {
            request.setRetryPolicy(request.v);
        }
        queue.add(request);
    }
}
