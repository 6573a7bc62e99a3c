package c.e.a.c;

import android.view.View;
import android.widget.ImageView;

/**
 * Star 3 of the rate dialog: fills the stars up to it and empties the rest.
 */
public class z implements View.OnClickListener {

    public final ImageView one, two, three, four, five;

    public z(ImageView one, ImageView two, ImageView three, ImageView four, ImageView five) {
        this.one = one;
        this.two = two;
        this.three = three;
        this.four = four;
        this.five = five;
    }

    @Override
    public void onClick(View view) {
        ImageView[] stars = {one, two, three, four, five};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setImageResource(i < 3 ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
