// Stand-in for the realtime database entry point: one in-memory tree per process.
package c.d.d.o;

import c.d.d.o.w.Path;
import c.d.d.o.w.Repo;

public class Database {
    private static final Database INSTANCE = new Database();
    private final Repo repo = new Repo();

    public static Database a() {
        return INSTANCE;
    }

    // The root reference.
    public DatabaseReference b() {
        return new DatabaseReference(repo, new Path(""));
    }

    // The connection drops: the writes registered on disconnect are performed.
    public void goOffline() {
        repo.goOffline();
    }
}
