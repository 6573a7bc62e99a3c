package c.e.a.c;

/**
 * No partner found yet (the availability node has no children): keeps the ripple running, as
 * EmptyListRippleKeeper does.
 */
public class NoChildrenRippleKeeper extends EmptyListRippleKeeper {

    public NoChildrenRippleKeeper(com.prinorex.random_video_chat.ui.Call_Selection activity) {
        super(activity);
    }
}
