package c.e.a.c;

import android.content.Intent;

import com.prinorex.random_video_chat.ui.Privacy_Policy;
import com.prinorex.random_video_chat.ui.Splash_Activity;

/**
 * Splash route for a new user: opens Privacy_Policy and closes the splash.
 */
public class WelcomeNavigator implements Runnable {

    public final Splash_Activity activity;

    public WelcomeNavigator(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Privacy_Policy.class));
        activity.finish();
    }
}
