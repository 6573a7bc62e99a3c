package c.e.a.c;

import android.view.View;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Connect button: starts the ripple, shows the searching dialog and looks for a partner.
 */
public class ConnectListener implements View.OnClickListener {

    public final Call_Selection activity;

    public ConnectListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.rippleBackground.startRippleAnimation();
        activity.show_time_dialog();
        activity.start_find();
    }
}
