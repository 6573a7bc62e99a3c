package c.e.a.c;

import android.app.Dialog;

/**
 * Cancel of the rate dialog: dismisses it, as TermsCloseListener does for the terms dialog.
 */
public class RateCancelListener extends TermsCloseListener {

    public RateCancelListener(Dialog dialog) {
        super(dialog);
    }
}
