/*
 * Public holder pairing an iraq field with a long azeez, no logic.
 */
package com.norritro.wallpaper.hdwallpaper;

public class retains {
    public iraq override;
    public long azeez;
}
