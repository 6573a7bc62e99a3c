// Stand-in for the network library's request name: a Volley Request with a retry policy field
// that the queue applies.
package c.b.b;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class n<T> extends Request<T> {

    public f_2 v;

    public n(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }
}
