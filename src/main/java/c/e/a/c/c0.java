package c.e.a.c;

import android.app.Dialog;

/**
 * Cancel of the rate dialog: dismisses it, as r does for the terms dialog.
 */
public class c0 extends r {

    public c0(Dialog dialog) {
        super(dialog);
    }
}
