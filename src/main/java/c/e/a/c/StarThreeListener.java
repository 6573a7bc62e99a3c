package c.e.a.c;

import android.widget.ImageView;

/**
 * Star 3 of the rate dialog: fills the stars up to it and empties the rest.
 */
public class StarThreeListener extends StarOneListener {

    public StarThreeListener(ImageView one, ImageView two, ImageView three, ImageView four,
                             ImageView five) {
        super(3, one, two, three, four, five);
    }
}
