// Stand-in for the design library's bottom sheet dialog: the platform Dialog does the work.
package c.d.b.c.s;

import android.app.Dialog;
import android.content.Context;

public class d_2 extends Dialog {

    public d_2(Context context) {
        super(context);
    }
}
