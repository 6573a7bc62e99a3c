package c.e.a.c;

/**
 * No partner found yet (only the own entry is waiting): keeps the ripple running, as l does.
 */
public class m extends l {

    public m(com.prinorex.random_video_chat.ui.Call_Selection activity) {
        super(activity);
    }
}
