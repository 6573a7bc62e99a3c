package c.e.a.c;

import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * The exit dialog's "rate" button: closes the dialog and leaves the app.
 */
public class g0 implements View.OnClickListener {

    public final Call_Selection activity;

    public g0(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.exit_dialog.dismiss();
        activity.finishAffinity();
    }
}
