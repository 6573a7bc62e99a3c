// Stand-in for the realtime database repo: the in-memory tree, its listeners and on-disconnect writes.
package c.d.d.o.w;

import android.os.Handler;
import android.os.Looper;
import c.d.d.o.DatabaseReference;
import c.d.d.o.c_2;
import c.d.d.o.s;
import c.d.d.o.y.Node;
import c.d.d.o.y.i_2;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the database as one in-memory tree, without Firebase's server connection or sync.
 */
public class Repo {
    public static class Clock {
        // Server time in ms.
        public long a() {
            // Device clock only; Firebase adds the server's time offset.
            return System.currentTimeMillis();
        }
    }

    public final Clock b = new Clock();
    private Node root = Node.EMPTY;
    private final List<s0> registrations = new ArrayList<>();
    private final List<Path> onDisconnect = new ArrayList<>();

    public synchronized void add(s0 registration) {
        registrations.add(registration);
        deliver(registration);
    }

    public synchronized void remove(Path path, s listener) {
        registrations.removeIf(r -> {
            boolean match = r.b == listener && r.c.equals(path);
            if (match) {
                r.active = false;
            }
            return match;
        });
    }

    public synchronized void set(Path path, Object value) {
        root = root.set(path, Node.leaf(value));
        for (s0 r : registrations) {
            if (!root.n(r.c).equals(r.last)) {
                deliver(r);
            }
        }
    }

    public synchronized void removeOnDisconnect(Path path) {
        onDisconnect.add(path);
    }

    public synchronized void goOffline() {
        // Applied locally here; in Firebase the server performs these.
        for (Path path : onDisconnect) {
            set(path, null);
        }
        onDisconnect.clear();
    }

    // Posts the current value at the registration's path to the main thread.
    private void deliver(s0 r) {
        r.last = root.n(r.c);
        c_2 snapshot = new c_2(new DatabaseReference(this, r.c), i_2.g(r.last));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) {
                r.b.onDataChange(snapshot);
            }
        });
    }
}
