package c.e.a.c;

import android.app.Dialog;
import android.widget.ImageView;

import com.prinorex.random_video_chat.ui.Call_Selection;

/**
 * Star 5 of the rate dialog: fills all the stars, then closes the dialog and starts the review
 * flow.
 */
public class StarFiveListener extends StarFourListener {

    public StarFiveListener(Call_Selection activity, ImageView one, ImageView two, ImageView three,
                            ImageView four, ImageView five, Dialog dialog) {
        super(5, activity, dialog, one, two, three, four, five);
    }
}
