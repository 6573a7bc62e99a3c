/*
 * Tests the Privacy_Policy screen: agree is disabled until the checkbox is clicked. Both the terms
 * dialog and the privacy dialog open and close. Agreeing stores agree_shared_sp in the default
 * preferences and opens Gender_Name, after one further idle step when an interstitial unit is set
 * or at once when it is empty.
 */
package com.prinorex.random_video_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.preference.PreferenceManager;
import com.prinorex.random_video_chat.AppHost;
import com.prinorex.random_video_chat.R;
import com.prinorex.random_video_chat.Utils.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    private Privacy_Policy start(String ad) {
        Constants.ADMOB_INTERSTITIAL = ad;
        Privacy_Policy a = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        // The checkbox gates the agree button.
        assertFalse(a.agree_btn.isEnabled());
        a.agree_checkbox.performClick();
        assertTrue(a.agree_btn.isEnabled());
        return a;
    }

    @Test
    public void agreeAfterAdOpensGenderName() {
        Privacy_Policy a = start("ad");
        // The same close_dialog id closes both the terms dialog and the privacy dialog.
        for (int id : new int[] {R.id.terms_option, R.id.privacy}) {
            a.findViewById(id).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            d.findViewById(R.id.close_dialog).performClick();
            assertFalse(d.isShowing());
        }
        // One idle step with unit "ad" before agreeing.
        AppHost.idleFor(1);
        a.agree_btn.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("agree_shared_sp", false));
        // With the ad unit set, nothing starts right at the click; Gender_Name follows only after
        // the next idle step.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppHost.idleFor(1);
        AppHost.open(Gender_Name.class);
    }

    @Test
    public void agreeWithoutAdOpensAtOnce() {
        start("").agree_btn.performClick();
        AppHost.open(Gender_Name.class);
    }
}
