package c.e.a.c;

import android.app.Dialog;
import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Rate button of the rate dialog: closes it and starts the review flow.
 */
public class RateButtonListener implements View.OnClickListener {

    public final Call_Selection activity;
    public final Dialog dialog;

    public RateButtonListener(Call_Selection activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.ReviewFlow();
    }
}
