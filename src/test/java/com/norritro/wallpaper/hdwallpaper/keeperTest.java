/*
 * Exercises keeper's static helpers against a plain Activity. It covers preload, readiness and
 * show for each of the three ad types, the isDue gate, and the per-day counters kept in the
 * "absorbing" preferences. setUp calls keeper.loadSettings before every test, and each test calls
 * setAdType before it preloads.
 */
package com.norritro.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class keeperTest {
    private Activity activity;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs = activity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
        keeper.loadSettings(activity);
    }

    @Test
    public void preloadsChecksAndShowsEachAdType() {
        String[][] ads = {{"admob", "unit/1"}, {"facebook", "placement"}, {"unity", "1234567#keeper"}};
        for (String[] ad : ads) {
            // Each type gets its own placement key ("keyadmob" and so on), so each show count
            // starts at zero and should end at 1.
            String placement = "key" + ad[0];
            // suction is cleared each round, so the "advert" check proves that this round's show
            // set it.
            prefs.edit().putString("suction", "").apply();
            keeper.setAdType(ad[0]);
            keeper.preload(ad[1], activity, placement);
            assertTrue(ad[0], keeper.isPreloadReady(activity));
            // A different activity that was never preloaded for has to report not ready.
            assertFalse(ad[0], keeper.isPreloadReady(Robolectric.buildActivity(consulted.class).get()));
            keeper.showPreloaded(activity, 0, placement);
            assertEquals(ad[0], "advert", prefs.getString("suction", ""));
            assertEquals(ad[0], 1, keeper.showsToday(activity, placement));
        }
        // The unity round also leaves one click on the counter under its own key.
        assertEquals(1, keeper.clicksToday(activity, "keyunity"));

        for (String type : new String[] {"admob", "facebook"}) {
            keeper.setAdType(type);
            // An empty key makes both the AdMob and the Facebook stubs fail the load, so nothing
            // becomes ready.
            keeper.preload("", activity, "failed");
            assertFalse(type, keeper.isPreloadReady(activity));
        }
    }

    @Test
    public void isDueShowsEveryIntervalAfterStartUntilMaxShows() {
        StringBuilder shown = new StringBuilder();
        for (int call = 1; call <= 7; call++) {
            // Over seven calls with 2, 3 and 5, the "gate" key opens on calls 3 and 6 and nowhere
            // else. The "never" key, with 0, 1 and 0, stays closed on its first call.
            shown.append(keeper.isDue(activity, "gate", 2L, 3L, 5L) ? "y" : "n");
        }
        assertEquals("nnynnyn", shown.toString());
        assertFalse(keeper.isDue(activity, "never", 0L, 1L, 0L));
    }

    @Test
    public void attemptsAreCountedPerDayUnderKeyAndAnyAdKey() {
        keeper.setAdType("admob");
        keeper.preload("unit/1", activity, "daily");
        keeper.showPreloaded(activity, 0, "daily");
        keeper.showPreloaded(activity, 0, "daily");
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        // The count is stored as a long under "norwegian", then today's yyyyMMdd date in the
        // default locale and time zone, then the key, so it starts again each day. The same shows
        // are also counted under "anyad".
        assertEquals(2, prefs.getLong("norwegian" + today + "daily", 0));
        assertEquals(2, keeper.showsToday(activity, "daily"));
        assertEquals(2, keeper.showsToday(activity, "anyad"));
    }
}
