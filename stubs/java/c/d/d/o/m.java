// Stand-in for the realtime database on-disconnect handle: removes its path when the connection drops.
package c.d.d.o;

import android.os.Handler;
import android.os.Looper;
import c.d.d.o.w.Path;
import c.d.d.o.w.Repo;

public class m {
    private final Repo a;
    private final Path b;

    public m(Repo repo, Path path) {
        a = repo;
        b = path;
    }

    public void a(CompletionListener listener) {
        a.removeOnDisconnect(b);
        DatabaseReference ref = new DatabaseReference(a, b);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null, ref));
    }
}
