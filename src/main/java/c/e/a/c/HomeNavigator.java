package c.e.a.c;

import android.content.Intent;

import com.prinorex.random_video_chat.ui.Call_Selection;
import com.prinorex.random_video_chat.ui.Splash_Activity;

/**
 * Splash route for a user who already agreed: opens Call_Selection and closes the splash.
 */
public class HomeNavigator implements Runnable {

    public final Splash_Activity activity;

    public HomeNavigator(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Call_Selection.class));
        activity.finish();
    }
}
