/*
 * Checks Save_Cache: a later write replaces an earlier one for the same key, and a null key or a
 * null string value throws NullPointerException without storing anything.
 */
package com.prinorex.random_video_chat.ui;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SaveCacheTest {
    @Test
    public void writesReplaceAndNullsThrow() {
        Save_Cache cache = new Save_Cache(RuntimeEnvironment.getApplication());
        cache.putString("key", "keep");
        cache.putString("name", "Ann");
        cache.putString("name", "Bob");
        cache.putBoolean("agree", true);
        // The second write wins: name reads "Bob", while agree stays present but reads false.
        cache.putBoolean("agree", false);
        assertEquals("Bob", cache.getString("name", null));
        assertEquals("keep", cache.getString("key", null));
        assertTrue(cache.check_exist("agree"));
        assertFalse(cache.getBoolean("agree"));
        // Each of the three calls must throw NullPointerException, and the failed putString("age",
        // null) leaves no "age" key behind.
        for (Runnable bad : new Runnable[]{() -> cache.putString(null, "v"), () -> cache.putString("age", null),
                () -> cache.putBoolean(null, true)}) {
            try {
                bad.run();
                fail();
            } catch (NullPointerException expected) {
            }
        }
        assertFalse(cache.check_exist("age"));
    }
}
