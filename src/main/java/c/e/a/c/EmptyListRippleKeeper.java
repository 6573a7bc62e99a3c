package c.e.a.c;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * No partner found yet (the availability list is empty): keeps the ripple of the Call_Selection
 * running.
 */
public class EmptyListRippleKeeper implements Runnable {

    public final Call_Selection activity;

    public EmptyListRippleKeeper(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.rippleBackground.isRippleAnimationRunning()) {
            activity.rippleBackground.startRippleAnimation();
        }
    }
}
