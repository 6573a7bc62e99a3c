// Stand-in for the realtime database path: a list of keys from the root.
package c.d.d.o.w;

import c.d.d.o.y.ChildKey;
import java.util.Arrays;

public class Path {
    private final String[] keys;

    public Path(String path) {
        this(Arrays.stream(path.split("/")).filter(k -> !k.isEmpty()).toArray(String[]::new));
    }

    private Path(String[] keys) {
        this.keys = keys;
    }

    public Path h(ChildKey key) {
        String[] child = Arrays.copyOf(keys, keys.length + 1);
        child[keys.length] = key.o;
        return new Path(child);
    }

    // The last key, null at the root.
    public ChildKey o() {
        return keys.length == 0 ? null : ChildKey.d(keys[keys.length - 1]);
    }

    // The parent, null at the root.
    public Path t() {
        return keys.length == 0 ? null : new Path(Arrays.copyOf(keys, keys.length - 1));
    }

    public boolean isEmpty() {
        return keys.length == 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Path && Arrays.equals(keys, ((Path) other).keys);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(keys);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
