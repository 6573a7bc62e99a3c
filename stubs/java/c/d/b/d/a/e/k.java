// Stand-in for the in-app review library's review service: a is its logger, b the connection to
// the store (always present here), c_4 the app's package name.
package c.d.b.d.a.e;

import android.content.Context;

import c.d.b.d.a.c.f_2;

public class k {

    public static final f_2 a = new f_2("ReviewService");

    public final StoreConnection b = new StoreConnection();
    public final String c_4;

    public k(Context context) {
        this.c_4 = context.getPackageName();
    }
}
