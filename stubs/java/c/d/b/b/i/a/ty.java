// Stand-in for the ads SDK's native ad options wrapper; a is the options.
package c.d.b.b.i.a;

import c.d.b.b.a.u.c_2;

public class ty {

    public final c_2 a;

    public ty(c_2 options) {
        this.a = options;
    }
}
