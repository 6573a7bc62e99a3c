package c.e.a.c;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of the terms dialog: dismisses it.
 */
public class TermsCloseListener implements View.OnClickListener {

    public final Dialog dialog;

    public TermsCloseListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
