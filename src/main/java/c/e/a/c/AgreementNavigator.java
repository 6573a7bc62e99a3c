package c.e.a.c;

import android.content.Intent;

import com.prinorex.random_video_chat.ui.Privacy_Policy;
import com.prinorex.random_video_chat.ui.Splash_Activity;

/**
 * Splash route for a user who declined before: opens Privacy_Policy and closes the splash.
 */
public class AgreementNavigator implements Runnable {

    public final Splash_Activity activity;

    public AgreementNavigator(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, Privacy_Policy.class));
        activity.finish();
    }
}
