// Stand-in for the realtime database value registration: a listener at a path.
package c.d.d.o.w;

import c.d.d.o.s;
import c.d.d.o.y.Node;

public class s0 {
    final s b;
    final Path c;
    // The value last handed to the listener, and whether it is still registered.
    Node last;
    volatile boolean active = true;

    public s0(Repo repo, s listener, Path spec) {
        b = listener;
        c = spec;
    }
}
