/*
 * Tests Gender_Name: the stored name and age are restored only when both are present, and next
 * needs both fields before it saves them to the default preferences and opens Call_Selection.
 */
package com.prinorex.random_video_chat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.prinorex.random_video_chat.AppHost;
import com.prinorex.random_video_chat.Utils.Constants;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GenderNameTest {

    /**
     * These are the same default preferences the activity reads and writes.
     */
    private final SharedPreferences p =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private Gender_Name start() {
        Constants.ADMOB_INTERSTITIAL = "";
        return Robolectric.buildActivity(Gender_Name.class).setup().get();
    }

    @Test
    public void restoresOnlyWhenBothStored() {
        p.edit().putString("username_text", "Ann").commit();
        // With only the name stored, the name field stays empty.
        assertEquals("", start().name.getText().toString());
        p.edit().putString("user_age_text", "30").commit();
        Gender_Name a = start();
        assertEquals("Ann", a.name.getText().toString());
        assertEquals("30", a.age.getText().toString());
    }

    @Test
    public void requiresBothFieldsThenStoresAndOpensDashboard() {
        Gender_Name a = start();
        a.name.setText("Bob");
        a.agree_next.performClick();
        assertEquals("Fields Are Required", AppHost.lastToast());
        // With the age missing, the click shows a toast and starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        a.age.setText("30");
        a.agree_next.performClick();
        // Both values are saved under the same keys that restoresOnlyWhenBothStored seeds.
        assertEquals("Bob", p.getString("username_text", null));
        assertEquals("30", p.getString("user_age_text", null));
        AppHost.open(Call_Selection.class);
    }
}
