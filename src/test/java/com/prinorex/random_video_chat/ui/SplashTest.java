/*
 * Tests Splash_Activity from first start to routing. On first start it makes a 20-character user
 * id, keeps it in preferences and Constants.userid, writes "0" under Users/<id>, and asks for
 * three permissions, finishing if any is refused. start() runs the screen against the local
 * Backend server: it reloads the data, sets the store version, grants the permissions, runs
 * Fetch_Api_Data_Service by hand, and waits for either a token or the update dialog. A matching or
 * unreadable version leads to a token and Privacy_Policy, while another version shows the update
 * dialog. A received token routes after 500 ms by the stored agreement.
 */
package com.prinorex.random_video_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import backend.Backend;
import c.d.d.o.*;
import com.prinorex.random_video_chat.*;
import com.prinorex.random_video_chat.Services.Fetch_Api_Data_Service;
import com.prinorex.random_video_chat.Utils.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication host = shadowOf(app);
    /**
     * Set by the Users/<id> listener in startMakesIdAndRefusalCloses.
     */
    Object read;

    Splash_Activity splash() {
        Splash_Activity a = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        while (host.getNextStartedActivity() != null) ; // the permission request
        return a;
    }

    @Test
    public void startMakesIdAndRefusalCloses() {
        Constants.userid = "";
        Splash_Activity a = splash();
        String id = PreferenceManager.getDefaultSharedPreferences(app).getString("agora_user_id", null);
        // The generated id is 20 characters long and is mirrored in Constants.userid.
        assertEquals(20, id.length());
        assertEquals(id, Constants.userid);
        Database.a().b().e("Users").e(id).b(new s() {
            public void onDataChange(c_2 v) { read = v.b(); }
            public void onCancelled(d_2 e) { }
        });
        AppHost.idleFor(10);
        // The new user's node holds the string "0".
        assertEquals("0", read);
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        assertEquals(3, p.requestedPermissions.length);
        // One denial (-1) among the three results is enough to finish the splash.
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, new int[]{0, -1, 0});
        assertTrue(a.isFinishing());
        Constants.userid = "";
        splash(); // a later start keeps the id
        assertEquals(id, Constants.userid);
    }

    /** The start under the backend, permissions allowed, up to the version check's outcome. */
    Splash_Activity start(String version) throws Exception {
        // Backend.start reloads the properties on every call but starts the server only once per
        // process.
        Backend.start();
        // The store version is set before the splash, so the store page served during this run
        // lists it.
        Backend.data.setProperty("store_version", version);
        AppHost.forgetReceivers();
        // Clearing the token and the dialogs lets the wait below tell this run's outcome from an
        // earlier one.
        Constants.token = "";
        ShadowDialog.reset();
        Splash_Activity a = splash();
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        if (p != null) { // else allowed before: the service starts at once
            host.grantPermissions(p.requestedPermissions);
            // new int[3] is all zeros, and 0 is PERMISSION_GRANTED, so all three permissions are
            // granted.
            a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, new int[3]);
        }
        // The service intent the splash started is run by hand, with start id 1.
        Robolectric.buildService(Fetch_Api_Data_Service.class, host.getNextStartedService()).create().startCommand(0, 1);
        // The wait ends either when a token arrives or when the update dialog appears.
        AppHost.waitFor(() -> !Constants.token.isEmpty() || ShadowDialog.getLatestDialog() != null);
        return a;
    }

    @Test
    public void sameOrUnreadVersionFetchesTokenAndRoutes() throws Exception {
        // Both "1.1.4" and an empty version fetch a token and then open Privacy_Policy, since no
        // agreement is stored.
        for (String version : new String[] {"1.1.4", ""}) {
            Splash_Activity a = start(version);
            // The token must begin with "006" and the app id from the backend data.
            assertTrue(Constants.token.startsWith("006" + Backend.data.getProperty("agoraappid")));
            AppHost.waitFor(a::isFinishing);
            AppHost.open(Privacy_Policy.class);
        }
    }

    @Test
    public void hearsTheServiceAfterReturning() {
        AppHost.forgetReceivers();
        Robolectric.buildActivity(Splash_Activity.class).setup().pause().stop().restart().start().resume();
        // A bare "response_api" broadcast after a stop and restart still reaches the splash and
        // gives the failure toast.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("response_api"));
        AppHost.idleFor(10);
        assertEquals("Failed to fetch Data..!!", AppHost.lastToast());
    }

    @Test
    public void otherVersionAsksToUpdate() throws Exception {
        // For "1.2.0", the dialog's ok button opens the store page for this package and finishes
        // the splash.
        Splash_Activity a = start("1.2.0");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        Intent store = host.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(a.isFinishing());
        // "1.1.3" also differs; cancel shows the update toast and then continues to
        // Privacy_Policy.
        a = start("1.1.3");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertEquals("Update App To Get Latest Features", AppHost.lastToast());
        AppHost.waitFor(a::isFinishing);
        AppHost.open(Privacy_Policy.class);
    }

    @Test
    public void tokenRoutesByAgreement() {
        // A true agreement routes to Call_Selection, while false or a missing key routes to
        // Privacy_Policy.
        Boolean[] agreed = {true, false, null};
        Class<?>[] to = {Call_Selection.class, Privacy_Policy.class, Privacy_Policy.class};
        for (int i = 0; i < 3; i++) {
            Splash_Activity a = splash();
            if (agreed[i] == null) a.saved_splash_cache.remove("agree_shared_sp");
            else a.saved_splash_cache.putBoolean("agree_shared_sp", agreed[i]);
            a.onTokenReceived("{\"token\":\"t" + i + "\"}");
            assertEquals("t" + i, Constants.token);
            // Routing happens after exactly 500 ms: nothing has started at 499 and the screen
            // starts at 500.
            AppHost.idleFor(499);
            assertNull(host.peekNextStartedActivity());
            AppHost.idleFor(1);
            assertEquals(to[i].getName(), host.getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
        }
        Splash_Activity a = splash();
        // A reply without a token starts nothing and leaves the token at "t2" from the last loop
        // pass.
        a.onTokenReceived("{\"error\":\"x\"}");
        AppHost.idleFor(1000);
        assertNull(host.peekNextStartedActivity());
        assertEquals("t2", Constants.token);
    }
}
