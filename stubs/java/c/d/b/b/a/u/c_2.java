// Stand-in for the ads SDK's native ad options (built from c_2.a_2; e = the video options).
package c.d.b.b.a.u;

import c.d.b.b.a.r;

public class c_2 {

    public final r videoOptions;

    public c_2(a_2 builder) {
        this.videoOptions = builder.e;
    }

    /** The options builder. */
    public static class a_2 {
        public r e;
    }
}
