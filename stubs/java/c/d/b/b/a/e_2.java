// Stand-in for the ads SDK's ad loader: holds the request maker (a), the context (b_4) and the
// loader client (c_4); callers load with c_4.i1(a.a(b_4, request)).
package c.d.b.b.a;

import android.content.Context;

import c.d.b.b.i.a.AdLoaderClient;
import c.d.b.b.i.a.er;

public class e_2 {

    public final er a;
    public final Context b_4;
    public final AdLoaderClient c_4;

    public e_2(Context context, AdLoaderClient client, er requestMaker) {
        this.a = requestMaker;
        this.b_4 = context;
        this.c_4 = client;
    }
}
