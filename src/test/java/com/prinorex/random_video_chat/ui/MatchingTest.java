/*
 * Tests matchmaking between dashboards that share one database and one preferences store. Each
 * searching user sits under AVAILABILITY. A picker claims another user by writing its own id under
 * ON_GOING/<picked id>/user, after which both sides start Activity_Call with the picked id as the
 * room and Constants.token as the token. The helpers store the current user id, build a dashboard,
 * pop the next started activity, and read a node once by attaching a listener, idling the main
 * looper and detaching it.
 */
package com.prinorex.random_video_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;
import c.d.d.o.*;
import com.prinorex.random_video_chat.AppHost;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MatchingTest {

    static void id(String id) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("agora_user_id", id).commit();
    }

    static Call_Selection open(String id) {
        id(id);
        return Robolectric.buildActivity(Call_Selection.class).setup().get();
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Object read(String node, String key) {
        DatabaseReference r = Database.a().b().e(node).e(key);
        Object[] v = new Object[1];
        s l = new s() {
            // The value stays null both when the node is absent and when no callback ran during
            // the idle.
            public void onDataChange(c_2 x) { v[0] = x.b(); }
            public void onCancelled(d_2 e) { }
        };
        r.b(l);
        shadowOf(Looper.getMainLooper()).idle();
        r.d(l);
        return v[0];
    }

    @Test
    public void loneSearchShowsClockThenNoUsers() {
        Database.a().b().e(Constants.AVAILABILITY).g();
        Call_Selection a = open("t3-lone");
        a.connect_call.performClick();
        // The elapsed-time label sits inside the search dialog.
        TextView t = a.dialog.findViewById(R.id.tv_time);
        // the clock reads the real time
        AppHost.waitFor(() -> "0:01".equals(t.getText().toString()));
        // The label is in m:ss form, so twelve seconds reads "0:12".
        AppHost.waitFor(() -> "0:12".equals(t.getText().toString()));
        // not matched with itself: keeps waiting
        assertNull(next());
        // The lone user's own entry still holds "user", so it was not matched with itself.
        assertEquals("user", read(Constants.AVAILABILITY, "t3-lone"));
        assertTrue(a.rippleBackground.isRippleAnimationRunning());
        assertTrue(a.dialog.isShowing());
        // The search eventually gives up, closing the dialog and showing the no-users toast.
        AppHost.waitFor(() -> !a.dialog.isShowing());
        assertEquals("There are no users online for a videocall chatting. Please try again after some time",
                AppHost.lastToast());
    }

    @Test
    public void pickerAndPickedOpenOneRoom() {
        Database.a().b().e(Constants.AVAILABILITY).g();
        // Both sides' call intents must carry this token.
        Constants.token = "tok-b";
        // B is another device: its own id is in effect when its entry is claimed
        Database.a().b().e(Constants.ON_GOING).e("t3-b").b(new s() {
            public void onDataChange(c_2 x) { if (x.b() != null) id("t3-b"); }
            public void onCancelled(d_2 e) { }
        });
        Call_Selection b = open("t3-b");
        b.connect_call.performClick();
        Call_Selection a = open("t3-a");
        a.connect_call.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two calls start, both for room t3-b with token tok-b, and a third next() returns
        // null.
        for (Intent i : new Intent[] {next(), next()}) {
            assertEquals(Activity_Call.class.getName(), i.getComponent().getClassName());
            assertEquals("t3-b", i.getStringExtra("roomid"));
            assertEquals("tok-b", i.getStringExtra("token"));
        }
        assertNull(next());
        // The claim records the picker's id t3-a under the picked user's room.
        assertEquals("t3-a", read(Constants.ON_GOING + "/t3-b", "user").toString());
        // Both users are removed from AVAILABILITY after the match.
        assertNull(read(Constants.AVAILABILITY, "t3-a"));
        assertNull(read(Constants.AVAILABILITY, "t3-b"));
        assertFalse(a.dialog.isShowing() || b.dialog.isShowing());
        assertFalse(a.rippleBackground.isRippleAnimationRunning());
    }

    @Test
    public void pickedWithoutTokenCloses() {
        // With a blank token, a picked dashboard finishes without starting a call.
        Constants.token = " ";
        Call_Selection c = open("t3-c");
        Database.a().b().e(Constants.ON_GOING).e("t3-c").e("user").h("t3-x");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.isFinishing());
        assertNull(next());
    }

    @Test
    public void closedDashboardIsNotPicked() {
        Constants.token = "tok-d";
        id("t3-d");
        // A dashboard destroyed before the claim neither starts a call nor writes a token to the
        // room.
        Robolectric.buildActivity(Call_Selection.class).setup().pause().stop().destroy();
        Database.a().b().e(Constants.ON_GOING).e("t3-d").e("user").h("t3-x");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(next());
        assertNull(read(Constants.ON_GOING + "/t3-d", "token"));
    }
}
