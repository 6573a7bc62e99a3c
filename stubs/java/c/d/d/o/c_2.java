// Stand-in for the realtime database snapshot: a node and the reference it was read from.
package c.d.d.o;

import c.d.d.o.y.i_2;

public class c_2 {
    public final i_2 a;
    public final DatabaseReference b;

    public c_2(DatabaseReference ref, i_2 node) {
        a = node;
        b = ref;
    }

    // The key, null at the root.
    public String a() {
        return b.b.isEmpty() ? null : b.b.o().o;
    }

    // A leaf value, a Map for a node, null when absent.
    public Object b() {
        return a.m.getValue();
    }
}
