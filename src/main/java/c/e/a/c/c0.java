package c.e.a.c;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel of the rate dialog: dismisses it.
 */
public class c0 implements View.OnClickListener {

    public final Dialog dialog;

    public c0(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
