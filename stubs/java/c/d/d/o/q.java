// Stand-in for the realtime database query: a location whose value can be listened to.
package c.d.d.o;

import c.d.d.o.w.Path;
import c.d.d.o.w.Repo;
import c.d.d.o.w.s0;

public class q {
    public final Repo a;
    public final Path b;

    public q(Repo repo, Path path) {
        a = repo;
        b = path;
    }

    // The query spec; without ordering or limits it is just the path.
    public Path c() {
        return b;
    }

    public void a(s0 registration) {
        a.add(registration);
    }

    // Removes every registration of this listener at this location.
    public void d(s listener) {
        a.remove(b, listener);
    }
}
