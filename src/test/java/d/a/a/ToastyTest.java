/*
 * Checks the Toasty factories under Robolectric. assertLooks shows a toast and checks its text and
 * whether its icon view is visible with a background. It also checks that the nine-patch frame is
 * tinted with an SRC_IN filter of the expected color. queueingSetting covers the static
 * allowQueueing and currentToast fields: with queueing allowed, showing records nothing, while
 * with it off, each new toast cancels and replaces the current one.
 */
package d.a.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;
import android.widget.Toast;
import com.prinorex.random_video_chat.AppHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ToastyTest {
    final Context c = RuntimeEnvironment.getApplication();

    void assertLooks(Toast t, String text, boolean icon, int color) {
        t.show();
        assertEquals(text, AppHost.lastToast());
        View v = t.getView().findViewById(Ids.toast_icon);
        // An icon counts as shown only when the view is both visible and has a background.
        assertEquals(icon, v.getVisibility() == View.VISIBLE && v.getBackground() != null);
        NinePatchDrawable frame = (NinePatchDrawable) t.getView().getBackground();
        // The filters are compared by color and mode, with the color resolved from the resource
        // id.
        assertEquals(new PorterDuffColorFilter(c.getColor(color), PorterDuff.Mode.SRC_IN), frame.getPaint().getColorFilter());
    }

    @Test
    public void errorAndSuccessToasts() {
        assertLooks(Toasty.error(c, "Failed", Toast.LENGTH_SHORT), "Failed", true, Colors.errorColor);
        assertLooks(Toasty.success(c, "Saved", Toast.LENGTH_LONG), "Saved", true, Colors.successColor);
        assertLooks(Toasty.error(c, "Plain", Toast.LENGTH_SHORT, false), "Plain", false, Colors.errorColor);
        try {
            // custom with a null third argument and both flags true must throw
            // IllegalArgumentException.
            Toasty.custom(c, "x", null, 0, 0, Toast.LENGTH_SHORT, true, true);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void queueingSetting() {
        try {
            // The static fields are reset here and restored in finally, since other tests share
            // them.
            Toasty.currentToast = null;
            Toasty.success(c, "a", 0).show();
            // While queueing is allowed, showing a toast leaves currentToast unset.
            assertNull(Toasty.currentToast);
            Toasty.allowQueueing = false;
            Toast first = Toasty.success(c, "b", 0);
            first.show();
            assertSame(first, Toasty.currentToast);
            Toast second = Toasty.error(c, "c", 0);
            // Merely creating the second toast, without showing it, replaces currentToast and
            // cancels the first.
            assertSame(second, Toasty.currentToast);
            assertTrue(shadowOf(first).isCancelled());
        } finally {
            Toasty.allowQueueing = true;
            Toasty.currentToast = null;
        }
    }
}
