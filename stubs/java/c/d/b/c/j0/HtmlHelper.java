// Stand-in for the HTML library's entry and argument checks: opens an HtmlConnection.
package c.d.b.c.j0;

import h.a.f.HtmlConnection;

public class HtmlHelper {

    public static HtmlConnection h(String url) {
        return new HtmlConnection(url);
    }

    public static void I(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void T(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
