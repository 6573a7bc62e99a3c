/*
 * Runnable that stops the activity's ripple animation; the ripple keepers restart it only when it
 * is not already running.
 */
package c.e.a.c;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * A call starts: stops the ripple.
 */
public class RippleStopper implements Runnable {

    public final Call_Selection activity;

    public RippleStopper(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.rippleBackground.stopRippleAnimation();
    }
}
