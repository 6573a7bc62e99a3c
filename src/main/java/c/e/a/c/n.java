package c.e.a.c;

/**
 * No partner found yet (the availability node has no children): keeps the ripple running, as l does.
 */
public class n extends l {

    public n(com.prinorex.random_video_chat.ui.Call_Selection activity) {
        super(activity);
    }
}
