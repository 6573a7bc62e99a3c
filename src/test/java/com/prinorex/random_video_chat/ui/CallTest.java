/*
 * Drives Activity_Call under Robolectric with permissions granted and the static Constants it
 * reads set first. call() fixes the Agora credentials and the interstitial unit, then starts the
 * activity with a room id and a token extra. The tests check that a second engine joining the same
 * channel adds a remote video view and that leaving removes it. They also cover the speaker icon
 * toggling, closing clearing the room's ON_GOING record, leaving under a set ad unit, reporting
 * only with a reason chosen, and the disconnect timer finishing the call.
 */
package com.prinorex.random_video_chat.ui;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import c.d.d.o.Database;
import com.prinorex.random_video_chat.AppHost;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    static ActivityController<Activity_Call> call(String room, String adUnit) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before setup so the activity starts with the camera and
        // microphone already allowed.
        shadowOf(app).grantPermissions(RECORD_AUDIO, CAMERA, WRITE_EXTERNAL_STORAGE);
        Constants.agora_app_id = "4f3c2a9e8b7d4c61a0e5f9b2c3d4e5f6";
        Constants.agora_app_certificate = "9a8b7c6d5e4f40312a1b2c3d4e5f6a7b";
        // An empty unit is used where closing must finish at once; "t3-unit" in
        // leaveWaitsForLoadedAd makes closing wait.
        Constants.ADMOB_INTERSTITIAL = adUnit;
        Intent i = new Intent(app, Activity_Call.class).putExtra("roomid", room).putExtra("token", "t");
        return Robolectric.buildActivity(Activity_Call.class, i).setup();
    }

    @Test
    public void callShowsVideosAndControls() throws Exception {
        // A second engine in the same process acts as the peer, and its joining the room is what
        // adds a remote view.
        RtcEngine peer = RtcEngine.create(RuntimeEnvironment.getApplication(), "p", new IRtcEngineEventHandler() { });
        ActivityController<Activity_Call> c = call("t3-r1", "");
        Activity_Call a = c.get();
        ViewGroup remote = a.findViewById(R.id.remote_video_view_container);
        // The current child count is the baseline, so the test does not assume the container
        // starts empty.
        int n = remote.getChildCount();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.local_video_view_container)).getChildCount());
        peer.joinChannel(null, "t3-r1", null, 0);
        // The peer joining adds exactly one child, and its leaving brings the count back to the
        // baseline.
        AppHost.waitFor(() -> remote.getChildCount() == n + 1);
        peer.leaveChannel();
        AppHost.waitFor(() -> remote.getChildCount() == n);
        a.img_speaker.performClick();
        // The first click shows mute_sound and the second returns to mutesound.
        assertEquals(R.drawable.mute_sound, shadowOf(a.img_speaker.getDrawable()).getCreatedFromResId());
        a.img_speaker.performClick();
        assertEquals(R.drawable.mutesound, shadowOf(a.img_speaker.getDrawable()).getCreatedFromResId());
        a.img_switch_cam.performClick();
        // A user is written under the room's ON_GOING entry so that the read after stop shows the
        // record was removed.
        Database.a().b().e(Constants.ON_GOING).e("t3-r1").e("user").h("t3-x");
        a.img_close.performClick();
        assertTrue(a.isFinishing());
        // Pause and stop run before the read, so removal done on close or in those steps is
        // covered.
        c.pause().stop();
        assertNull(MatchingTest.read(Constants.ON_GOING, "t3-r1"));
    }

    @Test
    public void leaveWaitsForLoadedAd() {
        Activity_Call a = call("t3-r2", "t3-unit").get();
        // The first idle happens before closing, yet the close still does not finish; finishing
        // only follows a further idle.
        shadowOf(Looper.getMainLooper()).idle();
        a.img_close.performClick();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    @Test
    public void reportNeedsAReason() {
        Activity_Call a = call("t3-r3", "").get();
        a.report_button.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.report).performClick();
        // With no reason checked, the toast appears while both the dialog and the activity stay.
        assertEquals("Select any reason..!!", AppHost.lastToast());
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());
        ((CheckBox) d.findViewById(R.id.check_2)).setChecked(true);
        // Once check_2 is ticked, report closes the dialog and finishes the call.
        d.findViewById(R.id.report).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void disconnectTimerEndsCall() {
        // With a 5000 ms timer, the call is still open at 4900 ms and finished by 5100 ms; the
        // finally block resets the shared static to 0 for the other tests.
        Constants.DISCONNECT_TIMER = 5000;
        try {
            Activity_Call a = call("t3-r4", "").get();
            AppHost.idleFor(4900);
            assertFalse(a.isFinishing());
            AppHost.idleFor(200);
            assertTrue(a.isFinishing());
        } finally {
            Constants.DISCONNECT_TIMER = 0;
        }
    }
}
