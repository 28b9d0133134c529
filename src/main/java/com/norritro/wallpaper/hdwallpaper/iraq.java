/*
 * Holds the "molly" JSON config that Gson fills by field name; the activities read bansi, kendall,
 * preferred and isis31, isis32 and isis41.
 */
package com.norritro.wallpaper.hdwallpaper;

public class iraq
{
	public long allegiance;
	public String bansi;
	public String disclosed;
	public String draft;
	public long hunks;
	public String isis11;
	public String isis12;
	public String isis21;
	public String isis22;
	public String isis31;
	public String isis32;
	public String isis41;
	public String isis42;
	public String kendall;
	public long possessed;
	public long preferred;
	public long selective;
}
