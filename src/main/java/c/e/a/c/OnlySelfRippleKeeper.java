package c.e.a.c;

/**
 * No partner found yet (only the own entry is waiting): keeps the ripple running, as
 * EmptyListRippleKeeper does.
 */
public class OnlySelfRippleKeeper extends EmptyListRippleKeeper {

    public OnlySelfRippleKeeper(com.prinorex.random_video_chat.ui.Call_Selection activity) {
        super(activity);
    }
}
