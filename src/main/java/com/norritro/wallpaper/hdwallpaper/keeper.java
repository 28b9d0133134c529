/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads, picking the
 * network by comparing adType with type names read from the "absorbing" SharedPreferences. Callers
 * run loadSettings and setAdType first, may consult isDue, showsToday and clicksToday, then either
 * call loadAndShow (show once loaded) or call preload followed by isPreloadReady and
 * showPreloaded. Both show paths bump daily "norwegian" counters; with a nonzero rows they start
 * similarly for a result and show the ad from onActivityResult, otherwise showLoadedAd runs at
 * once. Clicks, AdMob leave-application events and non-skipped Unity finishes bump daily "xoops"
 * counters. All state is static and shared, so each new request overwrites the activity, placement
 * and ids that earlier listeners read when they fire.
 */
package com.norritro.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class keeper
{
    /**
     * Picks the ad set that showLoadedAd uses: true for loadAndShow's pending ads and ids, false
     * for preload's. showAfterLoad sets it to true and showPreloaded sets it to false.
     */
    private static boolean afterLoad;
    /**
     * Facebook ad created by loadAndShow. Each call replaces it, so an older listener's null check
     * and show act on the newest ad.
     */
    private static com.facebook.ads.InterstitialAd pendingFacebookAd;
    /**
     * AdMob ad created by loadAndShow. showLoadedAd shows it when afterLoad is true.
     */
    private static InterstitialAd pendingAdmobAd;
    /**
     * Reassigned from the "absorbing" file by almost every method and listener. showLoadedAd and
     * the listeners read whichever instance was assigned last.
     */
    private static SharedPreferences prefs;
    /**
     * Activity of the latest loadAndShow or preload call. Listeners, Unity shows and the
     * class-name checks in isPreloadReady and showPreloaded all read it.
     */
    private static Activity currentActivity;
    /**
     * Activity passed to showPreloaded. It launches similarly when rows is nonzero.
     */
    private static Activity pendingActivity;
    /**
     * loadPlacement comes from loadAndShow and preloadPlacement from preload. lastPlacement holds
     * whichever of the two was set last, and shownPlacement holds the adKey of the last show.
     */
    public static String loadPlacement, preloadPlacement, lastPlacement, shownPlacement;
    /**
     * context is the requesting activity and is used for Toasts in the request paths. appContext
     * is set only by showPreloaded, and isPreloadReady and showLoadedAd use it for their Toasts.
     */
    private static Context context, appContext;
    /**
     * Unity game and placement ids, split from an adZoneKey of the form "game#placement". The load
     * pair and the preload pair are kept apart.
     */
    public static String loadGameId="", loadPlacementId="", preloadGameId="", preloadPlacementId="";
    /**
     * Counts load and preload requests. Only the first run of loadSettings sets it to 0.
     */
    private static int requestCount;
    public static InterstitialAd preloadedAdmobAd;
    private static com.facebook.ads.InterstitialAd preloadedFacebookAd;

    /**
     * adType holds the lowercased network name. emptyString is "" once loadSettings runs; before
     * that it is null, and String.replace throws on a null argument, so every counter-key method
     * needs loadSettings first.
     */
    private static String adType, emptyString;
    /**
     * Appended to logged and printed AdMob and Facebook error messages.
     */
    private static String errorSuffix;


    /**
     * Fallback for the "backwards" preference when parsing activityRequestCode.
     */
    private static String defaultRequestCode;
    /**
     * Network names that adType is compared against. facebookType also serves as loadSettings'
     * "already loaded" marker.
     */
    private static String facebookType, admobType,unityType;
    private static String dateSeparator;
    /**
     * Request code passed to startActivityForResult for similarly and matched in onActivityResult.
     */
    private static int activityRequestCode;

    /**
     * Rebuilt on every AdMob request and shared by the load and preload paths.
     */
    private static AdRequest adRequest;

    /**
     * Lowercased so it matches the lowercased type from omraoumrao. This must run before
     * loadAndShow, preload, isPreloadReady or showLoadedAd, which call adType.equals. A null
     * argument throws here.
     */
    public static void setAdType(String adType)
    {
            keeper.adType = adType.toLowerCase();
    }
    /**
     * Runs its body once per process. Once facebookType is non-null, later calls keep the first
     * values, even if they come from another activity.
     */
    public static void loadSettings(Activity activity) {
        if (facebookType == null) {
            prefs = activity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
            requestCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("carter", emptyString);
            defaultRequestCode = prefs.getString("rehearsal", emptyString);
            // Missing keys give "". If all three type names are "", an adType of "" matches
            // admobType first.
            facebookType = prefs.getString("whatever", emptyString);
            admobType = prefs.getString("voluntary", emptyString);
            unityType = prefs.getString("accents", emptyString);
            // Integer.parseInt("") throws NumberFormatException, which is not caught here. A
            // number must therefore be stored under "backwards" or, failing that, under
            // "rehearsal".
            activityRequestCode = Integer.parseInt(prefs.getString("backwards", defaultRequestCode));
            // Matches the dashes in java.sql.Date's yyyy-mm-dd text, so date keys become yyyymmdd.
            dateSeparator = "-";
        }
    }

    /**
     * Reads today's "norwegian" count for adKey, which showPreloaded and showAfterLoad increment on
     * each show attempt. java.sql.Date prints as yyyy-mm-dd; with the dashes removed the key
     * changes each day, so counts restart at 0 daily.
     */
    public static long showsToday(Activity activity, String adKey)
    {
        String str= "norwegian" +new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)+adKey;
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        return prefs.getLong(str,0);
    }

    /**
     * Mirrors showsToday but reads the "xoops" counters that the click and finish listeners
     * increment. The key is date-stamped in the same way, so the count restarts at 0 each day.
     */
    public static long clicksToday(Activity activity, String adKey)
    {
        String str= "xoops" +new Date(System.currentTimeMillis()).toString().replace(dateSeparator, emptyString)+adKey;
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        return prefs.getLong(str,0);
    }

    // Counts each call; true once past startAfter, on every interval-th call, while under maxShows
    public static Boolean isDue(Activity activity,String adKey, Long startAfter, Long interval, Long maxShows)
    {
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        SharedPreferences.Editor e=prefs.edit();
        // The "thangam" call counter is not date-stamped and grows on every call, including calls
        // that return false.
        String str= "thangam"+adKey;
        Long counter= prefs.getLong(str,0)+1;
        e.putLong(str, counter);
        e.apply();
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        // The "pegasus" show count is only read in this class. The cap therefore holds only if
        // something else stores that count.
        str="pegasus"+adKey;
        Long showCount=prefs.getLong(str,0);
        // With startAfter 2 and interval 3, counter 3 gives 0 and is due, 4 and 5 are not, and 6
        // gives 3 and is due. An interval of 0 makes the long modulo throw ArithmeticException,
        // and null arguments throw on unboxing.
        Long normalizedPosition=counter - startAfter -1;
        if(counter>startAfter && normalizedPosition %interval==0 && showCount <maxShows)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it loads. AdMob goes through showAfterLoad with
     * afterLoad set; Facebook and Unity show from their own listeners, Unity at once if already
     * ready. The loaded ad is kept in pendingAdmobAd, pendingFacebookAd and
     * loadGameId/loadPlacementId, separate from preload's.
     */
    public static void loadAndShow(String adZoneKey, Activity activity, Long rows, String placement)
    {
        // The prefs instance fetched here is the one the catch block uses to decide whether to
        // toast.
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        try
        {
            // Listeners read these statics when they fire, not when the request is made.
            currentActivity = activity;
            context = activity;
            loadPlacement = placement;
            lastPlacement = loadPlacement;
            // A nonzero count lets isPreloadReady report readiness. It is not reset anywhere in
            // this class.
            requestCount++;
            // Only the three known types are handled. Any other adType does nothing except raise
            // requestCount.
            if (adType.equals(admobType)) {
                pendingAdmobAd = new InterstitialAd(activity);
                pendingAdmobAd.setAdUnitId(adZoneKey);
                adRequest = new AdRequest.Builder().build();
                pendingAdmobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if(pendingAdmobAd!=null)
                        {
                            // The listener reads currentActivity when it fires, so a later
                            // loadAndShow or preload call decides which activity launches the ad.
                            keeper.showAfterLoad(currentActivity,rows,placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Errors are always printed. A Toast is shown only when the "saket" flag
                        // is true.
                        if (prefs.getBoolean("saket", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Both counters are read and written through keeper.prefs as it stands
                        // when the callback fires.
                        SharedPreferences.Editor editor = keeper.prefs.edit();
                        String str;
                        String todayDate= new Date(System.currentTimeMillis()).toString();
                        // loadPlacement is read when the callback fires, not captured at request
                        // time. A newer loadAndShow call therefore moves the count to its own
                        // placement.
                        str = "xoops" + todayDate.replace(dateSeparator, emptyString) + loadPlacement;
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                        // The second key uses the string stored under "moulik" instead of a
                        // placement. It therefore rises for every click, whatever the placement.
                        str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                        editor.apply();
                        // Refetches the same "absorbing" file through the newest activity, so
                        // later reads go to the same data.
                        prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                pendingAdmobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                // adZoneKey is used directly as the Facebook placement id.
                pendingFacebookAd = new com.facebook.ads.InterstitialAd(activity, adZoneKey);

                pendingFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("saket", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if(pendingFacebookAd!=null)
                        {
                            // Shows directly, without going through showAfterLoad. This path
                            // records no "norwegian" count, writes no "suction" value and never
                            // starts similarly.
                            pendingFacebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = keeper.prefs.edit();
                        String str;
                        String todayDate= new Date(System.currentTimeMillis()).toString();
                        str = "xoops" + todayDate.replace(dateSeparator, emptyString) + loadPlacement;
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                        str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                pendingFacebookAd.loadAd();
            } else if (adType.equals(unityType)) {
                // Only a key with exactly one "#" is accepted. "g#p" gives game g and placement p,
                // while "g" or "g#p#x" only toasts the "countdown" text.
                String[] inputs = adZoneKey.split("#");
                // Cleared first, so a malformed key leaves empty ids instead of the previous
                // request's ids.
                loadGameId="";loadPlacementId="";
                if (inputs.length == 2) {
                    loadGameId = inputs[0];
                    loadPlacementId = inputs[1];
                    // A placement that is already ready is shown at once, without initializing.
                    if (!UnityAds.isReady(loadPlacementId)) {
                        // The final argument is Unity's test-mode flag, taken from "saket".
                        UnityAds.initialize(currentActivity, loadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events arrive for each placement. The id is read when the
                                // event fires, so once isPreloadReady clears loadPlacementId, a
                                // later ready event no longer matches.
                                if(placementId.equals(loadPlacementId))
                                {
                                    UnityAds.show(currentActivity, loadPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // A completed view is counted under the same daily "xoops" keys as
                                // a click.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = keeper.prefs.edit();
                                    String str;
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + loadPlacement;
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("moulik", emptyString);
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                    //If skipped, dont count
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    //If error stays, count it
                                    SharedPreferences.Editor editor = keeper.prefs.edit();
                                    String str;
                                    String todayDate = new Date(System.currentTimeMillis()).toString();
                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + loadPlacement;
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + prefs.getString("moulik", emptyString);
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("saket", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("saket", false));
                    } else {
                        // This path records no "norwegian" count and writes no "suction" value.
                        UnityAds.show(currentActivity, loadPlacementId);
                    }
                }
                else
                {
                    if(prefs.getBoolean("saket", false)){Toast.makeText(context, prefs.getString("countdown", emptyString),Toast.LENGTH_LONG).show();}
                }
            }

        }
        catch (Exception e)
        {
            // Any exception thrown while building or starting the request ends up here, such as a
            // null adType before setAdType.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Preloads an interstitial without showing it. It fills preloadedAdmobAd, preloadedFacebookAd
     * and preloadGameId/preloadPlacementId, which isPreloadReady checks and showPreloaded shows
     * later.
     */
    public static void preload(String adZoneKey, Activity activity,  String placementName)
    {
        // Same structure as loadAndShow, but no listener shows anything: the ad waits for
        // showPreloaded.
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        try
        {
            currentActivity = activity;
            context = activity;
            keeper.preloadPlacement = placementName;
            lastPlacement =keeper.preloadPlacement;
            // Raising this count lets isPreloadReady move past its requestCount check.
            requestCount++;
            if (adType.equals(admobType)) {
                preloadedAdmobAd = new InterstitialAd(activity);
                preloadedAdmobAd.setAdUnitId(adZoneKey);
                adRequest = new AdRequest.Builder().build();
                preloadedAdmobAd.setAdListener(new AdListener() {
                    // Left empty on purpose, because readiness is polled later through isLoaded in
                    // isPreloadReady.
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("gannett", errorCode + errorSuffix);
                        if (prefs.getBoolean("saket", false)) {
                            Toast.makeText(context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = keeper.prefs.edit();
                        String str;
                        String todayDate= new Date(System.currentTimeMillis()).toString();
                        // Counts under keeper.preloadPlacement as it stands when the callback
                        // fires, so a newer preload call takes the count.
                        str = "xoops" + todayDate.replace(dateSeparator, emptyString) + keeper.preloadPlacement;
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                        str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                preloadedAdmobAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)) {
                preloadedFacebookAd = new com.facebook.ads.InterstitialAd(activity, adZoneKey);

                preloadedFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("gannett", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("saket", false)) {
                            Toast.makeText(context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = keeper.prefs.edit();
                        String str;
                        String todayDate= new Date(System.currentTimeMillis()).toString();
                        str = "xoops" + todayDate.replace(dateSeparator, emptyString) + keeper.preloadPlacement;
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                        str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                        editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });

                // Readiness is polled later through isAdLoaded in isPreloadReady.
                preloadedFacebookAd.loadAd();
            }
            else if (adType.equals(unityType)) {
                String[] inputs = adZoneKey.split("#");
                // Reset first so a malformed key leaves both preload ids empty, and isPreloadReady
                // then checks an empty placement.
                preloadGameId="";preloadPlacementId="";
                if (inputs.length == 2) {
                    preloadGameId = inputs[0];
                    preloadPlacementId = inputs[1];
                    // If the placement is already ready, nothing is needed; isPreloadReady will
                    // report it.
                    if (!UnityAds.isReady(preloadPlacementId)) {
                        UnityAds.initialize(currentActivity, preloadGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = keeper.prefs.edit();
                                    String str;
                                    String todayDate= new Date(System.currentTimeMillis()).toString();
                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + keeper.preloadPlacement;
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {
                                    //If skipped, dont count
                                } else if (result == UnityAds.FinishState.ERROR) {
                                    //If error stays, count it
                                    SharedPreferences.Editor editor = keeper.prefs.edit();
                                    String str;
                                    String todayDate= new Date(System.currentTimeMillis()).toString();
                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString) + keeper.preloadPlacement;
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

                                    str = "xoops" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
                                    editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("saket", false)) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("saket", false));
                    }
                }
            }
            else
            {
                // Unlike loadAndShow, an unmatched adType reaches this branch and toasts the
                // "countdown" text.
                if(prefs.getBoolean("saket", false)) {Toast.makeText(context, context.getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("countdown", emptyString),Toast.LENGTH_LONG).show();}
            }

        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            Log.e("gannett", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * True only if preload's ad is ready and the caller has the same local class name as the
     * activity that made the request.
     */
    public static boolean isPreloadReady(Activity activity)
    {
        // Without a prior request there is nothing to compare against, so the answer is false.
        if(currentActivity==null){return false;}
        if(activity==null){return false;}
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        // Compares only local class names, so a different instance of the same activity class
        // still passes. For example, "MainActivity" and "DetailActivity" give false.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){return false;}
        Boolean isAdReady=false;
        try
        {
            // Until loadAndShow or preload has run, every network reports not ready.
            if(requestCount==0)
            {
                isAdReady=false;
            }
            else if (adType.equals(admobType)) {
                if(preloadedAdmobAd==null){return false;}
                isAdReady=preloadedAdmobAd.isLoaded();
            } else if (adType.equals(facebookType)) {
                if(preloadedFacebookAd==null){return false;}
                isAdReady=preloadedFacebookAd.isAdLoaded();
            }
            else if (adType.equals(unityType))
            {
                // Side effect: this clears loadAndShow's Unity ids, so a later afterLoad Unity show
                // passes empty strings.
                loadGameId="";loadPlacementId="";
                isAdReady=UnityAds.isReady(preloadPlacementId);
            }
            else
            {
                // appContext is set only by showPreloaded, so this Toast uses whatever
                // showPreloaded last stored there.
                if(prefs.getBoolean("saket", false)) {Toast.makeText(appContext, prefs.getString("countdown", emptyString),Toast.LENGTH_LONG).show();}
            }
        }
        catch (Exception e)
        {
            Log.e("gannett", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

        return isAdReady;
    }
    /**
     * Shows preload's ad; afterLoad false selects preloadedAdmobAd, preloadedFacebookAd
     * and preloadPlacementId. Throws, and lands in the catch, if no request has set
     * currentActivity.
     */
    public static void showPreloaded(Activity activity, long rows,String adKey)
    {
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        // Set before the try block so that showLoadedAd, whether called here or later from
        // onActivityResult, picks the preloaded set.
        afterLoad=false;
        try
        {
            pendingActivity = activity;
            appContext = activity.getApplicationContext();
            // When the screens do not match, the method toasts the "sticking" text and returns
            // before any counting.
            if(!currentActivity.getLocalClassName().equals(pendingActivity.getLocalClassName())){if(prefs.getBoolean("saket", false)) {Toast.makeText(appContext, prefs.getString("sticking", emptyString),Toast.LENGTH_LONG).show();}return;}
            keeper.shownPlacement=adKey;
            SharedPreferences.Editor editor = keeper.prefs.edit();
            String str;
            String todayDate= new Date(System.currentTimeMillis()).toString();
            // The counting happens before the show, so an attempt is counted even if the ad is
            // null and never appears.
            str = "norwegian" + todayDate.replace(dateSeparator, emptyString) + adKey;
            editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

            str = "norwegian" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
            editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
            // With a nonzero rows, similarly runs first with the rows and "hashmat" extras, and
            // the ad shows only if onActivityResult gets RESULT_OK. A rows of 0 shows at once.
            if(rows!=0)
            {
                Intent intent = new Intent(appContext, similarly.class);
                intent.putExtra("rows",rows);
                intent.putExtra("hashmat", prefs.getString("hashmat", emptyString));
                pendingActivity.startActivityForResult(intent, activityRequestCode);
            }
            else
            {
                showLoadedAd();
            }
        }
        catch (Exception e)
        {
            Log.e("gannett", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Reached from loadAndShow's AdMob onAdLoaded. afterLoad true selects pendingAdmobAd,
     * pendingFacebookAd and loadPlacementId.
     */
    public static void showAfterLoad(Activity activity, long rows,String adKey)
    {
        prefs = activity.getSharedPreferences("absorbing",Context.MODE_PRIVATE);
        // Set before the try block so that showLoadedAd, now or after similarly returns, picks the
        // pending set.
        afterLoad=true;
        try
        {
            keeper.shownPlacement=adKey;
            SharedPreferences.Editor editor = keeper.prefs.edit();
            String str;
            String todayDate= new Date(System.currentTimeMillis()).toString();
            str = "norwegian" + todayDate.replace(dateSeparator, emptyString) + adKey;
            editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));

            str = "norwegian" + todayDate.replace(dateSeparator, emptyString)+prefs.getString("moulik", emptyString);
            editor.putLong(str, 1 + keeper.prefs.getLong(str, 0));
            editor.apply();
            prefs = activity.getSharedPreferences("absorbing", Context.MODE_PRIVATE);
            if(rows!=0)
            {
                // Stores the "there" text under "suction" before similarly starts. showLoadedAd
                // later replaces it with the "empower" text.
                prefs.edit().putString("suction", prefs.getString("there", emptyString)).apply();
                // context is the activity from the latest request, not the activity passed in.
                Intent intent = new Intent(context, similarly.class);
                intent.putExtra("rows",rows);
                intent.putExtra("hashmat", prefs.getString("hashmat", emptyString));
                // Unlike showPreloaded, this launches from currentActivity with no same-screen
                // check.
                currentActivity.startActivityForResult(intent, activityRequestCode);
            }
            else
            {
                showLoadedAd();
            }
        }
        catch (Exception e)
        {
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * AdMob references are only dropped. Facebook ads are destroyed but stay referenced, so
     * isPreloadReady and showLoadedAd can still reach them afterwards. Unity needs nothing here.
     */
    public static void destroyAds(Activity context)
    {
        // The parameter shadows the static context field, so the Toasts here use the activity
        // passed in.
        try {
            // Before setAdType there is nothing to clean up, so the method does nothing.
            if (adType != null) {
                if (adType.equals(admobType)) {
                    if(preloadedAdmobAd!=null){preloadedAdmobAd=null;}
                    if(pendingAdmobAd!=null){pendingAdmobAd=null;}
                } else if (adType.equals(facebookType)) {
                    if(preloadedFacebookAd!=null) {preloadedFacebookAd.destroy();}
                    if(pendingFacebookAd!=null){pendingFacebookAd.destroy();}
                } else if (adType.equals(unityType)) {
                } else {
                    if (prefs.getBoolean("saket", false)) {
                        Toast.makeText(context, prefs.getString("countdown", emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("gannett", e.getMessage());
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Package-private. An activity has to forward its own result here, otherwise ads behind
     * similarly never show.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other code or result, such as a cancel, leaves the ad unshown even though the
        // "norwegian" count was already raised.
        if (requestCode == activityRequestCode && resultCode == Activity.RESULT_OK) {
            showLoadedAd();
        }
    }

    /**
     * afterLoad, set by showPreloaded or showAfterLoad, selects which of the two ad sets to show. A
     * null ad is skipped silently.
     */
    static void showLoadedAd()
    {
        try {
            // The "empower" text is written under "suction" just before each show.
            String str = prefs.getString("empower", emptyString);
            if (adType.equals(admobType))
            {
                if (afterLoad) {
                    if (pendingAdmobAd != null) {
                        prefs.edit().putString("suction", str).apply();
                        pendingAdmobAd.show();
                    }
                } else {
                    if (preloadedAdmobAd != null) {
                        prefs.edit().putString("suction", str).apply();
                        preloadedAdmobAd.show();
                    }
                }
            } else if (adType.equals(facebookType))
            {
                if (afterLoad) {
                    if (pendingFacebookAd != null) {
                        prefs.edit().putString("suction", str).apply();
                        pendingFacebookAd.show();
                    }
                } else {
                    if (preloadedFacebookAd != null) {
                        prefs.edit().putString("suction", str).apply();
                        preloadedFacebookAd.show();
                    }
                }
            } else if (adType.equals(unityType))
            {
                // Unity has no null or readiness check; it shows on currentActivity with whichever
                // placement id afterLoad selects, even an empty one.
                if (afterLoad) {
                    prefs.edit().putString("suction", str).apply();
                    UnityAds.show(currentActivity, loadPlacementId);
                } else {
                    prefs.edit().putString("suction", str).apply();
                    UnityAds.show(currentActivity, preloadPlacementId);
                }
            } else {
                // An unmatched adType shows no ad and only toasts the "countdown" text when
                // "saket" is true.
                if (prefs.getBoolean("saket", false)) {
                    Toast.makeText(appContext, prefs.getString("countdown", emptyString), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e)
        {
            Log.e("gannett", e.getMessage());
            if (prefs.getBoolean("saket", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
