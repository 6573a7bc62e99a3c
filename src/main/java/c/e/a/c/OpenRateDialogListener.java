package c.e.a.c;

import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Rate button of the dashboard: opens the rate dialog.
 */
public class OpenRateDialogListener implements View.OnClickListener {

    public final Call_Selection activity;

    public OpenRateDialogListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.InitiateRateDialog();
    }
}
