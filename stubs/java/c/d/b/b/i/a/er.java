// Stand-in for the ads SDK's request maker: a is the single instance; a(ctx, request) gives the
// request to send (here the request itself).
package c.d.b.b.i.a;

import android.content.Context;

public class er {

    public static final er a = new er();

    public tu a(Context context, tu request) {
        return request;
    }
}
