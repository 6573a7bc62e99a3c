package c.e.a.c;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Star 5 of the rate dialog: fills the stars up to it, then closes the dialog and starts the
 * review flow.
 */
public class v implements View.OnClickListener {

    public final Call_Selection activity;
    public final ImageView one, two, three, four, five;
    public final Dialog dialog;

    public v(Call_Selection activity, ImageView one, ImageView two, ImageView three, ImageView four,
             ImageView five, Dialog dialog) {
        this.activity = activity;
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ImageView[] stars = {one, two, three, four, five};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < 5 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
        dialog.dismiss();
        activity.ReviewFlow();
    }
}
