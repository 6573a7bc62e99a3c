package c.e.a.c;

import android.util.Log;

/**
 * Completion listener of the on-disconnect removal of the own AVAILABILITY entry: logs an error if
 * there is one.
 */
public class b0 implements c.d.d.o.CompletionListener {

    public static final b0 a = new b0();

    @Override
    public void onComplete(c.d.d.o.d_2 error, c.d.d.o.DatabaseReference ref) {
        if (error != null) {
            Log.e("Presence", "on-disconnect removal failed: " + error);
        }
    }
}
