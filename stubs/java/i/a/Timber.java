// Stand-in for the logging library: debug messages go to android.util.Log.
package i.a;

import android.util.Log;

public class Timber {

    public static final Tree a = new Tree();

    public static class Tree {
        public void a(String message, Object... args) {
            Log.d("Timber", args.length > 0 ? String.format(message, args) : message);
        }
    }
}
