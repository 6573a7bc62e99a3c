// Stand-in for the realtime database validation helpers.
package c.d.d.o.w.z0;

import c.d.d.o.w.Path;

public class n {
    public static void a(String key) {
        if (key.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid path: " + key);
        }
    }

    public static void b(String key) {
        a(key);
    }

    // Writes under .info are not allowed.
    public static void d(Path path) {
        if ((path + "/").startsWith("/.info/")) {
            throw new IllegalArgumentException("Invalid write location: " + path);
        }
    }
}
