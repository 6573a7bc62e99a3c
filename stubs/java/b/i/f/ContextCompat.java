// Stand-in for the support library's context helpers: permission check and colour lookup
// through the platform Context.
package b.i.f;

import android.content.Context;

public class ContextCompat {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int b(Context context, int id) {
        return context.getColor(id);
    }
}
