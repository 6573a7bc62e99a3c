package c.e.a.c;

import android.util.Log;

/**
 * Completion listener of the on-disconnect removal of the own ON_GOING entry: logs an error if
 * there is one.
 */
public class f0 implements c.d.d.o.CompletionListener {

    public static final f0 a = new f0();

    @Override
    public void onComplete(c.d.d.o.d_2 error, c.d.d.o.DatabaseReference ref) {
        if (error != null) {
            Log.e("f0", "on-disconnect removal failed: " + error);
        }
    }
}
