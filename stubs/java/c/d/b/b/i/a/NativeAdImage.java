// Stand-in for the ads SDK's native ad image; b is its drawable.
package c.d.b.b.i.a;

import android.graphics.drawable.Drawable;

public class NativeAdImage {

    public Drawable b;
}
