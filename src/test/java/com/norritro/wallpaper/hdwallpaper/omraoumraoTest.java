/*
 * Checks that omraoumrao splits a comma-separated eight-field string, trimming each field and
 * lower-casing the ad type. An empty string, a string with seven fields, or one with a non-numeric
 * first field leaves frequency and interval at 0 and both strings empty.
 */
package com.norritro.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class omraoumraoTest {

    @Test
    public void parsesValidConfigAndFallsBackToZeros() {
        omraoumrao valid = new omraoumrao(" 2, 1500, 5, 10, 0, 3, AdMob, unit/1 ");
        assertEquals(2, valid.startAfter);
        assertEquals(1500, valid.rows);
        assertEquals(5, valid.frequency);
        assertEquals(10, valid.maxShows);
        // The input interval of 0 comes back as 1.
        assertEquals(1, valid.interval);
        assertEquals(3, valid.delay);
        assertEquals("admob", valid.adType);
        assertEquals("unit/1", valid.adKey);

        for (String bad : new String[] {"", "1,0,5,10,1,3,admob", "x,0,5,10,1,3,admob,unit"}) {
            omraoumrao config = new omraoumrao(bad);
            assertEquals(0, config.frequency);
            assertEquals(0, config.interval);
            assertEquals("", config.adType);
            assertEquals("", config.adKey);
        }
    }
}
