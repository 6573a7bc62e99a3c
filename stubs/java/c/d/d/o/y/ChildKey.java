// Stand-in for the realtime database child key.
package c.d.d.o.y;

public class ChildKey {
    public final String o;

    private ChildKey(String key) {
        o = key;
    }

    public static ChildKey d(String key) {
        return new ChildKey(key);
    }
}
