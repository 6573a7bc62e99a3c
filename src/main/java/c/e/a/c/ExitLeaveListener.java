package c.e.a.c;

import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * The exit dialog's "rate" button: closes the dialog and leaves the app.
 */
public class ExitLeaveListener implements View.OnClickListener {

    public final Call_Selection activity;

    public ExitLeaveListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exit_dialog.dismiss();
        activity.finishAffinity();
    }
}
