/*
 * Opens the consulted screen and checks it in one pass. It checks the two header texts, that
 * opening the screen adds one to keeper's clicks count for "moreappsad", and that each of the
 * eight icons opens a Play Store details page for its own package. It also checks that the share
 * menu item sends the app's own store link as plain text, and that the sheer view finishes the
 * activity.
 */
package com.norritro.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class consultedTest {

    @Test
    public void entriesOpenStorePagesShareSendsLinkBackCloses() {
        consulted activity = Robolectric.buildActivity(consulted.class).setup().get();
        assertEquals("More apps", ((TextView) activity.findViewById(R.id.wheat)).getText().toString());
        assertEquals("Nature Walls", ((TextView) activity.findViewById(R.id.hypermail)).getText().toString());
        // Robolectric gives each test fresh preferences, so a count of 1 means that this single
        // launch was counted.
        assertEquals(1, keeper.clicksToday(activity, "moreappsad"));

        // icons[i] pairs with packages[i] by index, so both arrays must keep the same length and
        // the same order.
        int[] icons = {R.id.samyak, R.id.darlington, R.id.stirling, R.id.reserves, R.id.pachaimuthu, R.id.anugya, R.id.unseen, R.id.minimum};
        String[] packages = {"naturewalls", "citylights", "spaceviews", "oceanblue", "flowergarden", "carwalls", "animalfaces", "minimalcolors"};
        for (int i = 0; i < icons.length; i++) {
            // getNextStartedActivity takes intents off the queue one at a time, so each click has
            // to be checked before the next one is made.
            activity.findViewById(icons[i]).performClick();
            assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example." + packages[i]),
                    shadowOf(activity).getNextStartedActivity().getData());
        }

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.norritro.wallpaper.hdwallpaper",
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.sheer).performClick();
        // isFinishing turns true once finish() has been called, which shows that the sheer view
        // closes the screen.
        assertTrue(activity.isFinishing());
    }
}
