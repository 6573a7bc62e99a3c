// Stand-in for the ads SDK's ad listener wrapper; a is the app's listener.
package c.d.b.b.i.a;

import c.d.b.b.a.c_2;

public class vq {

    public final c_2 a;

    public vq(c_2 listener) {
        this.a = listener;
    }
}
