package c.e.a.c;

import android.widget.ImageView;

/**
 * Star 2 of the rate dialog: fills the stars up to it and empties the rest.
 */
public class StarTwoListener extends StarOneListener {

    public StarTwoListener(ImageView one, ImageView two, ImageView three, ImageView four,
                           ImageView five) {
        super(2, one, two, three, four, five);
    }
}
