// Stand-in for the network library's retry policy name: Volley's DefaultRetryPolicy.
package c.b.b;

import com.android.volley.DefaultRetryPolicy;

public class f_2 extends DefaultRetryPolicy {

    public f_2(int timeoutMs, int retries, float backoff) {
        super(timeoutMs, retries, backoff);
    }
}
