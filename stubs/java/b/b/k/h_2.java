// Stand-in for the support library's alert dialog: the platform Dialog does the work.
package b.b.k;

import android.app.Dialog;
import android.content.Context;

public class h_2 extends Dialog {

    public h_2(Context context) {
        super(context);
    }
}
