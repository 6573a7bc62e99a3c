package c.e.a.c;

import android.util.Log;

/**
 * Completion listener of the on-disconnect removal of the own AVAILABILITY entry: logs an error if
 * there is one.
 */
public class AvailabilityRemovalListener implements c.d.d.o.CompletionListener {

    public static final AvailabilityRemovalListener INSTANCE = new AvailabilityRemovalListener();

    @Override
    public void onComplete(c.d.d.o.d_2 error, c.d.d.o.DatabaseReference ref) {
        if (error != null) {
            Log.e("Presence", "on-disconnect removal failed: " + error);
        }
    }
}
