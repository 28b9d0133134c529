/*
 * Starts similarly with a rows extra of 1500 ms and a loading text, then uses Robolectric's main
 * looper clock to check two paths. It finishes with RESULT_OK only after the full delay, and
 * pressing back before then ends it with RESULT_CANCELED.
 */
package com.norritro.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class similarlyTest {

    private similarly open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), similarly.class)
                .putExtra("rows", 1500L).putExtra("hashmat", "Loading...");
        return Robolectric.buildActivity(similarly.class, intent).setup().get();
    }

    @Test
    public void returnsOkAfterRowsMilliseconds() {
        similarly screen = open();
        assertEquals("Loading...", ((TextView) screen.findViewById(R.id.hashmat)).getText().toString());
        // At 1400 ms the posted runnable is still pending; the next 100 ms brings the clock to
        // 1500, and it runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void backBeforeThenReturnsCanceled() {
        similarly screen = open();
        screen.onBackPressed();
        // Back finishes the screen first, so when the timer fires, isFinishing is already true and
        // setResult is skipped, which leaves the canceled code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
