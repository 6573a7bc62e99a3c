// Stand-in for the ads SDK's native-ad-loaded listener wrapper; a is the app's listener.
package c.d.b.b.i.a;

import c.d.b.b.a.b0.a_2;

public class z90 {

    public final a_2.c_2 a;

    public z90(a_2.c_2 listener) {
        this.a = listener;
    }
}
