// Stand-in for the support library's resource helper: drawable lookup through the platform Context.
package a.a.b.b;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DrawableLoader {

    public static Drawable H(Context context, int id) {
        return context.getDrawable(id);
    }
}
