package c.e.a.c;

import com.prinorex.random_video_chat.ui.Splash_Activity;

/**
 * Splash route for a new user: opens Privacy_Policy and closes the splash, as for a user who
 * declined before.
 */
public class WelcomeNavigator extends AgreementNavigator {

    public WelcomeNavigator(Splash_Activity activity) {
        super(activity);
    }
}
