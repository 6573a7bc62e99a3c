/*
 * Robolectric tests of Fetch_Api_Data_Service: one runs it against a local Backend and checks the
 * response_api broadcast and the values copied into Constants; the other feeds get_pre_static_data
 * bad and partial payloads directly.
 */
package com.prinorex.random_video_chat.Services;

import static com.prinorex.random_video_chat.Utils.Constants.*;
import static org.junit.Assert.*;

import android.content.*;
import android.util.Base64;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import backend.Backend;
import com.prinorex.random_video_chat.AppHost;
import java.util.*;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FetchServiceTest {
    final List<Intent> got = new ArrayList<>();

    void watch() {
        // Receivers registered by earlier tests stay in the application's LocalBroadcastManager,
        // so they are dropped before this test's receiver is added.
        AppHost.forgetReceivers();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { got.add(i); }
        }, new IntentFilter("response_api"));
        // Seed values: any field still holding "old" or 7 afterwards was not written by the
        // payload.
        ADMOB_BANNER_AD = ADMOB_INTERSTITIAL = ADMOB_NATIVE = ADMOB_OPEN_AD = agora_app_id = agora_app_certificate = "old";
        DISCONNECT_TIMER = 7;
    }

    @Test
    public void loadsSettingsAndBroadcasts() throws Exception {
        Backend.start();
        watch();
        Fetch_Api_Data_Service s = Robolectric.buildService(Fetch_Api_Data_Service.class).create().startCommand(0, 1).get();
        // The fetch completes asynchronously, so the main looper runs in real time until the
        // broadcast arrives.
        AppHost.waitFor(() -> !got.isEmpty());
        assertTrue(got.get(0).getBooleanExtra("is_data_fetched", false));
        assertEquals("test-banner|test-interstitial|test-native|test-open-ad|120000", String.join("|",
                ADMOB_BANNER_AD, ADMOB_INTERSTITIAL, ADMOB_NATIVE, ADMOB_OPEN_AD, "" + DISCONNECT_TIMER));
        assertEquals(Backend.data.getProperty("agoraappid"), agora_app_id);
        assertEquals(Backend.data.getProperty("app_cert"), agora_app_certificate);
        assertNotNull(s.appOpenManager);
    }

    @Test
    public void badDataOnlyLogs() {
        watch();
        Fetch_Api_Data_Service s = Robolectric.buildService(Fetch_Api_Data_Service.class).create().get();
        s.get_pre_static_data("%%% not base64");
        s.get_pre_static_data(Base64.encodeToString("not json".getBytes(), 0));
        // Only error-level entries (priority 6) under the Constants tag are compared: bad Base64
        // logs bad_base64_string, decodable non-JSON logs error_api_fetched, and neither sends a
        // broadcast.
        assertEquals("[error event: bad_base64_string, error event: error_api_fetched]", ShadowLog.getLogsForTag("Constants")
                .stream().filter(l -> l.type == 6).map(l -> l.msg).collect(Collectors.toList()).toString());
        s.get_pre_static_data(Base64.encodeToString("{\"data\":[{\"admob_banner\":\"b2\"}]}".getBytes(), 0));
        AppHost.idleFor(10);
        assertEquals(1, got.size());
        // Only admob_banner was in the JSON, so every other field keeps its seed value and no
        // open-ad manager is created.
        assertEquals("b2|old|old|old|old|old|7", String.join("|", ADMOB_BANNER_AD, ADMOB_INTERSTITIAL,
                ADMOB_NATIVE, ADMOB_OPEN_AD, agora_app_id, agora_app_certificate, "" + DISCONNECT_TIMER));
        assertNull(s.appOpenManager);
    }
}
