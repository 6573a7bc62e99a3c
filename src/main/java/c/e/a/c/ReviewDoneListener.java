/*
 * Completion callback for the review flow: whatever the task's outcome, it shows a success toast
 * through Toasty on the activity it was given.
 */
package c.e.a.c;

import android.widget.Toast;

import com.prinorex.random_video_chat.ui.Call_Selection;

import d.a.a.Toasty;

/**
 * End of the review flow: thanks the user.
 */
public class ReviewDoneListener implements c.d.b.d.a.g.OnCompleteListener {

    public final Call_Selection activity;

    public ReviewDoneListener(Call_Selection activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.d.b.d.a.g.r task) {
        Toasty.success(activity, "Thank you for your review", Toast.LENGTH_SHORT).show();
    }
}
