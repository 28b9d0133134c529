/*
 * Drives the indratan screen under Robolectric, with the "absorbing" preferences set up
 * differently in each test. The tests cover the shipped default texts, the two targets of the rate
 * button and its "kindly" counter, and what that same button does after a rating. They also cover
 * exit routed through the similarly loading screen, an open-time ad for each ad type taken from
 * the "molly" entry, and closing on resume according to the "suction" marker. Each preference edit
 * has to happen before the launch or click that reads it.
 */
package com.norritro.wallpaper.hdwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class indratanTest {
    /**
     * Uses the same file name that startup fills. Both sides get the application's one
     * SharedPreferences instance for that name, so edits made here are seen by the activity.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("absorbing", Context.MODE_PRIVATE);

    private ActivityController<indratan> launch() {
        // setup takes the activity all the way to resumed, so anything indratan does in onCreate
        // or onResume, such as showing an open-time ad, has already happened when this returns.
        return Robolectric.buildActivity(indratan.class).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void setMolly(String isis31, String bansi) {
        // Builds the molly JSON by string concatenation, and isis31 and bansi go in unescaped, so
        // they must not contain quotes. For example, setMolly("", "Always") gives
        // {"isis31":"","isis32":"0,1500,5,10,1,3,facebook,exit","bansi":"Always","kendall":"rated","preferred":3}.
        prefs.edit().putString("molly", "{\"isis31\":\"" + isis31 + "\",\"isis32\":\"0,1500,5,10,1,3,facebook,exit\","
                + "\"bansi\":\"" + bansi + "\",\"kendall\":\"rated\",\"preferred\":3}").apply();
    }

    @Test
    public void launchShowsShippedTextsAndRatingBar() {
        indratan activity = launch().get();
        assertEquals("Enjoying HD Wallpaper? Rate it!", text(activity, R.id.bothered));
        assertEquals("Rate us", text(activity, R.id.freezer));
        assertEquals("Exit", text(activity, R.id.engl));
        assertEquals("Your rating helps us make more wallpapers.", text(activity, R.id.rubin));
        assertEquals("Tap Exit to leave the app.", text(activity, R.id.recurrence));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mahavir).getVisibility());
    }

    @Test
    public void rateOpensStoreLinkAndCountsTheClick() {
        // trap stays false for both launches below, so the only difference between them is whether
        // anything handles the market link.
        prefs.edit().putBoolean("trap", false).apply();
        indratan activity = launch().get();
        activity.findViewById(R.id.freezer).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.norritro.wallpaper.hdwallpaper"),
                shadowOf(activity).getNextStartedActivity().getData());
        assertEquals(1, prefs.getLong("kindly", 0));

        // kindly goes back to 0 so that the second launch still shows the rate state and not the
        // after-rating state.
        prefs.edit().putLong("kindly", 0).apply();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registers a handler for this exact market URI only. With it in place, the click opens
        // the market link aimed at the store package, where before it opened the https page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.norritro.wallpaper.hdwallpaper")), store);
        activity = launch().get();
        activity.findViewById(R.id.freezer).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(Uri.parse("market://details?id=com.norritro.wallpaper.hdwallpaper"), opened.getData());
    }

    @Test
    public void afterRatingOpensMoreAppsOrThePromoLink() {
        // With kindly at 1, the heading changes and the same button starts consulted.
        prefs.edit().putLong("kindly", 1).apply();
        indratan activity = launch().get();
        assertEquals("Thanks for using HD Wallpaper", text(activity, R.id.bothered));
        activity.findViewById(R.id.freezer).performClick();
        assertEquals(consulted.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With isis31 empty and bansi "Always", the button opens the search link in a new task and
        // records "promolink" in suction.
        setMolly("", "Always");
        activity = launch().get();
        activity.findViewById(R.id.freezer).performClick();
        Intent promo = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://play.google.com/store/search?q=hd+wallpaper"), promo.getData());
        assertTrue((promo.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("promolink", prefs.getString("suction", ""));
    }

    @Test
    public void exitShowsPreloadedAdThroughLoadingScreen() {
        indratan activity = launch().get();
        activity.findViewById(R.id.engl).performClick();
        // The click does not show the ad directly: it starts similarly for a result with request
        // code 1001, and the "exitad" show count has already gone up by this point.
        ShadowActivity.IntentForResult loading = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(similarly.class.getName(), loading.intent.getComponent().getClassName());
        assertEquals(1001, loading.requestCode);
        assertEquals(1, keeper.showsToday(activity, "exitad"));

        similarly screen = Robolectric.buildActivity(similarly.class, loading.intent).setup().get();
        // Advancing 1500 ms lets similarly's posted timer fire, but only if the rows extra that
        // indratan sent is no more than 1500; the "advert" check below depends on this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // A canceled result leaves suction at "opened". Only the RESULT_OK from the timed-out
        // screen sets it to "advert".
        shadowOf(activity).receiveResult(loading.intent, Activity.RESULT_CANCELED, null);
        assertEquals("opened", prefs.getString("suction", ""));
        shadowOf(activity).receiveResult(loading.intent, shadowOf(screen).getResultCode(), null);
        assertEquals("advert", prefs.getString("suction", ""));
    }

    @Test
    public void exitWithoutReadyAdAndDonateClose() {
        indratan activity = launch().get();
        // trap is set after launch but before the click, so the exit handler reads it at click
        // time; with it false, exit finishes the activity directly.
        prefs.edit().putBoolean("trap", false).apply();
        activity.findViewById(R.id.engl).performClick();
        assertTrue(activity.isFinishing());

        activity = launch().get();
        activity.findViewById(R.id.donate).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openAdShowsForEachAdType() {
        // With admob in the config, the open-time ad shows during launch: suction becomes
        // "advert", openad gets one show, and the heading is already in its after state.
        setMolly("0,0,5,10,1,3,admob,unit/1", "never");
        indratan activity = launch().get();
        assertEquals("Thanks for using HD Wallpaper", text(activity, R.id.bothered));
        assertEquals("advert", prefs.getString("suction", ""));
        assertEquals(1, keeper.showsToday(activity, "openad"));

        setMolly("0,0,5,10,1,3,facebook,placement", "never");
        // For the facebook and unity configs, the mahavir view is hidden after launch.
        assertEquals(View.GONE, launch().get().findViewById(R.id.mahavir).getVisibility());

        setMolly("0,0,5,10,1,3,unity,1234567#openad", "never");
        activity = launch().get();
        assertEquals(View.GONE, activity.findViewById(R.id.mahavir).getVisibility());
        assertEquals(1, keeper.clicksToday(activity, "openad"));
        // The second launch adds one more to the openad clicks count. The counter is kept by key
        // and day, not by activity, so reading it through the first activity still sees the new
        // value.
        launch();
        assertEquals(2, keeper.clicksToday(activity, "openad"));
    }

    @Test
    public void returnStaysOrClosesByTheSuctionMarker() {
        ActivityController<indratan> controller = launch();
        // With suction unset, a pause and resume keeps the screen open; once suction is
        // "moreapps", the same cycle finishes it, so the check happens on each resume.
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        prefs.edit().putString("suction", "moreapps").apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
