/*
 * Exercises the Call_Selection dashboard under Robolectric. start() sets the ad unit ids and the
 * stored agora_user_id, builds the activity, and idles once so the ads are in place. The tests
 * check the banner and native ad views, the terms dialog, the share chooser, the rate dialog's
 * stars and toasts, the exit dialog, and that the user's AVAILABILITY and ON_GOING entries
 * disappear once the database goes offline. read() attaches a listener, idles, then detaches it,
 * returning what the last callback saw.
 */
package com.prinorex.random_video_chat.ui;

import static android.R.drawable.btn_star_big_off;
import static android.R.drawable.btn_star_big_on;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import c.d.d.o.Database;
import c.d.d.o.DatabaseReference;
import c.d.d.o.c_2;
import c.d.d.o.d_2;
import c.d.d.o.s;
import com.google.android.gms.ads.AdView;
import com.prinorex.random_video_chat.AppHost;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private Call_Selection start(String id) {
        Constants.ADMOB_BANNER_AD = "b";
        Constants.ADMOB_NATIVE = "n";
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("agora_user_id", id).commit();
        Call_Selection a = Robolectric.buildActivity(Call_Selection.class).setup().get();
        // One idle step after setup, before the tests inspect ad views.
        AppHost.idleFor(1);
        return a;
    }

    /**
     * The native ad must show its headline, keep the body INVISIBLE so it still holds its space,
     * and set the icon GONE so it takes none.
     */
    private static void assertAd(View frame) {
        assertEquals("Test ad", ((TextView) frame.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.INVISIBLE, frame.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.GONE, frame.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /**
     * Returns the newest dialog, which is the one the click opened if it opened any.
     */
    private static Dialog click(View v) {
        v.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void adsTermsAndShare() {
        Call_Selection a = start("t2ads");
        assertTrue(((ViewGroup) a.findViewById(R.id.banner_ad_dashboard)).getChildAt(0) instanceof AdView);
        assertAd(a.findViewById(R.id.dscnt_ad_dashboard));
        Dialog d = click(a.button_terms);
        assertTrue(d.isShowing());
        d.findViewById(R.id.close_dialog).performClick();
        assertFalse(d.isShowing());
        a.share_btn.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser carries the SEND intent inside EXTRA_INTENT.
        i = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.prinorex.random_video_chat",
                i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogStarsAndReview() {
        Call_Selection a = start("t2rate");
        // The first five ids are stars and the sixth is the rate button, clicked on pass k=6.
        int[] ids = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5, R.id.rate};
        for (int k = 1; k <= 6; k++) {
            ShadowToast.reset();
            Dialog d = click(a.rate_option);
            d.findViewById(ids[k - 1]).performClick();
            // The stars are checked only on the five star passes; for example, at k=3 stars 1 to 3
            // are on and 4 and 5 are off.
            for (int j = 1; j <= 5 && k <= 5; j++) {
                ImageView star = d.findViewById(ids[j - 1]);
                assertEquals(j <= k ? btn_star_big_on : btn_star_big_off, shadowOf(star.getDrawable()).getCreatedFromResId());
            }
            // Ratings 1 to 3 keep the dialog open with no toast, while 4, 5 and the rate button
            // close it with the thank-you toast.
            assertEquals(k <= 3, d.isShowing());
            assertEquals(k <= 3 ? null : "Thank you for your review", AppHost.lastToast());
        }
    }

    @Test
    public void exitDialog() {
        Call_Selection a = start("t2exit");
        a.onBackPressed();
        // The same dialog reference is reused after the second back press below.
        Dialog d = a.exit_dialog;
        assertTrue(d.isShowing());
        AppHost.idleFor(1);
        // The exit dialog carries its own native ad, checked after one idle step.
        assertAd(d.findViewById(R.id.exit_ad));
        d.findViewById(R.id.cancel_rate).performClick();
        assertFalse(d.isShowing());
        a.onBackPressed();
        // Rate in the exit dialog both closes it and finishes the dashboard.
        d.findViewById(R.id.rate).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void presenceRemovedOnDisconnect() {
        DatabaseReference root = Database.a().b();
        DatabaseReference av = root.e(Constants.AVAILABILITY).e("t2pres");
        DatabaseReference on = root.e(Constants.ON_GOING).e("t2pres");
        // Both entries are seeded under this user's id before the dashboard starts.
        av.h("user");
        on.e("join").h(true);
        start("t2pres");
        assertNotNull(read(av));
        // After going offline and one idle step, both entries read as null.
        Database.a().goOffline();
        AppHost.idleFor(1);
        assertNull(read(av));
        assertNull(read(on));
    }

    private static Object read(DatabaseReference ref) {
        // The "unread" value tells a listener that never fired apart from one that reported a
        // missing node as null.
        Object[] v = {"unread"};
        s l = new s() {
            public void onDataChange(c_2 snap) {
                v[0] = snap.b();
            }

            public void onCancelled(d_2 e) {
            }
        };
        ref.b(l);
        AppHost.idleFor(1);
        // The listener is removed so that later writes do not change the returned value.
        ref.d(l);
        return v[0];
    }
}
