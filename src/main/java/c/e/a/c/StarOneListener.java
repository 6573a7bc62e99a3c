package c.e.a.c;

import android.view.View;
import android.widget.ImageView;

/**
 * Star 1 of the rate dialog: fills the stars up to it and empties the rest. The other stars'
 * listeners extend it with their own count.
 */
public class StarOneListener implements View.OnClickListener {

    public final ImageView[] stars;
    public final int filled;

    public StarOneListener(ImageView one, ImageView two, ImageView three, ImageView four,
                           ImageView five) {
        this(1, one, two, three, four, five);
    }

    protected StarOneListener(int filled, ImageView... stars) {
        this.filled = filled;
        this.stars = stars;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < filled ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
