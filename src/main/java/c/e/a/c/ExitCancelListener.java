/*
 * Click handler that only dismisses the activity's exit dialog and leaves the app running, unlike
 * ExitLeaveListener, which also calls finishAffinity.
 */
package c.e.a.c;

import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * The exit dialog's "cancel_rate" button: closes the dialog.
 */
public class ExitCancelListener implements View.OnClickListener {

    public final Call_Selection activity;

    public ExitCancelListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exit_dialog.dismiss();
    }
}
