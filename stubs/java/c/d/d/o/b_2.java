// Stand-in for the realtime database snapshot's children: the snapshot and its child entries.
package c.d.d.o;

import c.d.d.o.y.m;
import java.util.Iterator;

public class b_2 {
    public final c_2 a;
    public final Iterator<m> b;

    public b_2(c_2 snapshot, Iterator<m> children) {
        a = snapshot;
        b = children;
    }
}
