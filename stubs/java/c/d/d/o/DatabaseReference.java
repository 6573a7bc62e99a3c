// Stand-in for the realtime database reference: reads, writes and listens at one path.
package c.d.d.o;

import c.d.d.o.w.Path;
import c.d.d.o.w.Repo;
import c.d.d.o.w.s0;
import c.d.d.o.w.z0.n;

public class DatabaseReference extends q {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path);
    }

    public DatabaseReference e(String child) {
        n.a(child);
        return new DatabaseReference(a, new Path(b + "/" + child));
    }

    // Sets the value here (creating parents); null removes it and prunes empty parents.
    public void h(Object value) {
        n.d(b);
        a.set(b, value);
    }

    public void g() {
        h(null);
    }

    // Keeps listening to the value here.
    public void b(s listener) {
        a(new s0(a, listener, c()));
    }
}
