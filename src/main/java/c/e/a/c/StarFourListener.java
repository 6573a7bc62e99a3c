package c.e.a.c;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Star 4 of the rate dialog: fills the stars up to it, then closes the dialog and starts the
 * review flow.
 */
public class StarFourListener extends StarOneListener {

    public final Call_Selection activity;
    public final Dialog dialog;

    public StarFourListener(Call_Selection activity, ImageView one, ImageView two, ImageView three,
                            ImageView four, ImageView five, Dialog dialog) {
        this(4, activity, dialog, one, two, three, four, five);
    }

    protected StarFourListener(int filled, Call_Selection activity, Dialog dialog, ImageView... stars) {
        super(filled, stars);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        dialog.dismiss();
        activity.ReviewFlow();
    }
}
