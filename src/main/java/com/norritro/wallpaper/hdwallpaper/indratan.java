/*
 * Runs a screen that, depending on counters kept in the "absorbing" preferences, shows a rating
 * bar or a promo link or opens the consulted tile screen, and gates open and exit ads through
 * keeper. onCreate reads markers, placements and counters into fields, lays out the buttons, picks
 * the rating layout, then shows the open ad and preloads the exit ad when their gates pass.
 * PrimaryListener, ExitListener and FinishListener handle the three buttons. onResume reads the
 * "suction" marker, which this class, its listeners and consulted write before leaving, to decide
 * whether to refresh the exit preload or finish.
 */
package com.norritro.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class indratan extends Activity {
    /**
     * Counter snapshots taken in onCreate. clickCount and openCount are raised by hand next to
     * their stored "kindly" and "upright" values, so later checks in this session see the new
     * counts. resumeCount is not stored.
     */
    long visits, laterVisits, firstCount, secondCount, supplCount,clickCount, openCount,resumeCount;
    String openAdPlacement, farmsValue, rateOnlyKeyword, promoUrl, uriPrefix, openMarker, exitAdPlacement, anyAdKey,blackberryValue, jessieValue, plansValue, flagsText,evenVisitsPromoKeyword,promoKeyword;
    String emptyString, controlValue, baseUrl, configureValue, loadingMarker, adShownMarker, promoMarker, targetPackage;
    private InterstitialAd interstitialAd;
    iraq config;
    int intentFlags;

    String toddlerValue,errorSuffix;
    Button primaryButton, secondaryButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;




    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Starts at 0 so that the first onResume after creation, which raises it to 1, skips the
        // return checks.
        resumeCount = 0;
        config = new iraq();
        prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
        openMarker = prefs.getString("salts", "");
        openAdPlacement = prefs.getString("retrieve", "");
        exitAdPlacement = prefs.getString("adripathi", "");
        loadingMarker = prefs.getString("there", "");
        adShownMarker = prefs.getString("empower", "");
        promoMarker = prefs.getString("player", "");
        anyAdKey = prefs.getString("moulik", "");
        evenVisitsPromoKeyword = prefs.getString("yield", "");
        promoKeyword = prefs.getString("reflective", "");
        targetPackage = prefs.getString("linked", "");
        emptyString = "";
        errorSuffix = prefs.getString("carter", "");
        blackberryValue = prefs.getString("shishir", "");
        configureValue = prefs.getString("essex", "");
        jessieValue = prefs.getString("shrigopal", "");
        plansValue = prefs.getString("aiming", "");
        toddlerValue = prefs.getString("toddlers", "");
        farmsValue = prefs.getString("dishwasher", "");
        uriPrefix = prefs.getString("batting", "");
        baseUrl = prefs.getString("royalty", "");
        promoUrl = prefs.getString("robin", "");
        controlValue = prefs.getString("liking", "");
        flagsText = prefs.getString("cool", "");
        rateOnlyKeyword = prefs.getString("pathin", "");
        // The stored "arvindaarabinda" string, or the "cool" value when that key is absent, must
        // parse as a decimal int; otherwise Integer.parseInt throws and onCreate fails.
        intentFlags = Integer.parseInt(prefs.getString("arvindaarabinda", flagsText));
        // Resets "suction" to this screen's own marker at start, so a later resume with nothing
        // else written keeps the screen open.
        getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",openMarker).apply();

        iraq remoteConfig = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);

        // Absent counters read as 0, so a fresh install fails every "greater than" test below
        // until the counts are stored.
        visits = prefs.getLong("manicures", 0);
        laterVisits = prefs.getLong("grocery", 0);
        firstCount = prefs.getLong("evil", 0);
        secondCount = prefs.getLong("malware", 0);
        supplCount = prefs.getLong("subject", 0);
        clickCount= prefs.getLong("kindly", 0);
        openCount = prefs.getLong("upright", 0);

        setContentView(R.layout.staples);
        primaryButton = findViewById(R.id.freezer);
        primaryButton.setText(prefs.getString("booked",emptyString));
        secondaryButton = findViewById(R.id.engl);
        secondaryButton.setText(prefs.getString("riviera",emptyString));
        primaryButton.setOnClickListener(new PrimaryListener(this));
        secondaryButton.setOnClickListener(new ExitListener(this));

        Button closeButton = findViewById(R.id.donate);
        RatingBar ratingBar = findViewById(R.id.mahavir);
        // The rating bar is hidden by default and made visible only in the rating branch below.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new FinishListener(this));


        if (remoteConfig.isis31 == null)
            remoteConfig.isis31 = emptyString;
        // keeper.loadSettings is called before any keeper counter query.
        keeper.loadSettings(this);
        omraoumrao openAdConfig = new omraoumrao(remoteConfig.isis31);
        boolean showOpenAd = false;

        // The gate is the same as consulted's open-ad gate but uses isis31; the result is kept and
        // the ad is shown only after all texts are set.
        if (keeper.showsToday(this, openAdPlacement) < openAdConfig.frequency && keeper.clicksToday(this, openAdPlacement) < openAdConfig.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false) && keeper.isDue(this, openAdPlacement, openAdConfig.startAfter, openAdConfig.interval, openAdConfig.maxShows)) {
            showOpenAd = true;

        }

        // Example: with no anyAdKey show today, no open ad due, "kindly" at 0 and "upright" at 4,
        // the rating text and bar appear. Once a layout branch below raises "upright" to 5, later
        // launches skip this block and show the "criterion" text instead.
        if (keeper.showsToday(this, anyAdKey) == 0 && !showOpenAd && clickCount < 1 && openCount < 5) {

            TextView con = findViewById(R.id.bothered);
            con.setText(prefs.getString("banner", emptyString));

            ratingBar.setVisibility(View.VISIBLE);

            // The enclosing check already requires zero anyAdKey shows, so the first part holds
            // here; the branch then depends on visits plus laterVisits exceeding preferred and
            // kendall equalling the stored "pathin" keyword.
            if ((!prefs.getBoolean("trap", false) || keeper.showsToday(this, anyAdKey) == 0) && visits + laterVisits > remoteConfig.preferred && remoteConfig.kendall.equals(rateOnlyKeyword)) {



                Button secondary = findViewById(R.id.engl);
                secondary.setVisibility(View.GONE);

                Button primary = findViewById(R.id.freezer);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) primary.getLayoutParams();

                // A subject of 0 clears the right alignment, and centering then places the lone
                // primary button in the middle once the secondary button is hidden.
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primary.setLayoutParams(relativeParams);

                editor = prefs.edit();
                // The stored "upright" count is raised from its own stored value, and openCount is
                // raised alongside it so that PrimaryListener's openCount check sees the new value
                // in this session.
                editor.putLong("upright", prefs.getLong("upright", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                openCount = openCount + 1;


            } else if (firstCount + secondCount > 15 && visits + laterVisits > 1) {


                // Reached when the branch above fails but "evil" plus "malware" exceed 15 and the
                // visits sum is at least 2, for example 10 + 6 = 16 with visits 1 and laterVisits
                // 1; the layout and counter steps repeat the branch above.
                Button secondary = findViewById(R.id.engl);
                secondary.setVisibility(View.GONE);

                Button primary = findViewById(R.id.freezer);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) primary.getLayoutParams();
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                primary.setLayoutParams(relativeParams);

                editor = prefs.edit();
                editor.putLong("upright", prefs.getLong("upright", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                openCount = openCount + 1;
            }
        } else {
            // Any case that fails the rating check gets the "criterion" text and leaves the rating
            // bar hidden.
            TextView con = findViewById(R.id.bothered);
            con.setText(prefs.getString("criterion", emptyString));
        }

        TextView con = findViewById(R.id.rubin);
        con.setText(prefs.getString("sonia", emptyString));

        con = findViewById(R.id.recurrence);
        con.setText(prefs.getString("copy", emptyString));

        // The open ad is shown only after the layout and texts are in place.
        if (showOpenAd) {
            keeper.setAdType(openAdConfig.adType);
            keeper.loadAndShow(openAdConfig.adKey, this, openAdConfig.rows, openAdPlacement);
        }
        if (remoteConfig.isis32 == null)
            remoteConfig.isis32 = emptyString;
        omraoumrao exitAdConfig = new omraoumrao(remoteConfig.isis32);
        // The exit-ad gate here leaves out isDue, so the ad may be preloaded even when it is not
        // due; ExitListener adds isDue before showing it.
        if (keeper.showsToday(this, exitAdPlacement) < exitAdConfig.frequency && keeper.clicksToday(this, exitAdPlacement) < exitAdConfig.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false)) {
            keeper.setAdType(exitAdConfig.adType);
            keeper.preload(exitAdConfig.adKey, this, exitAdPlacement);
        }



    }

    @Override
    protected void onDestroy() {
        // Writes this screen's marker again so that a leftover marker from a previous screen is
        // not seen by the next onResume.
        getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",openMarker).apply();


        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();
        resumeCount = resumeCount+1;
        boolean status = false;
        // On a return to this screen, status becomes true when "suction" holds the "there" marker,
        // holds the "empower" marker while keeper.shownPlacement equals the open-ad placement, or
        // holds this screen's own "salts" marker.
        if (resumeCount > 1) {
            if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(loadingMarker))
            {
                status = true;
            }
            else if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(adShownMarker))
            {
                if(keeper.shownPlacement.equals(openAdPlacement))
                {
                    status = true;
                }
            }
            else if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(openMarker))
            {
                status = true;
            }
            // On an accepted return, the exit-ad preload is refreshed under the same gate used in
            // onCreate.
            if (status) {
                iraq remoteConfig = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
                if (remoteConfig.isis32 == null)
                    remoteConfig.isis32 = emptyString;
                omraoumrao exitAdConfig = new omraoumrao(remoteConfig.isis32);
                if (keeper.showsToday(this, exitAdPlacement) < exitAdConfig.frequency && keeper.clicksToday(this, exitAdPlacement) < exitAdConfig.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false)) {
                    if (keeper.isPreloadReady(this))
                    {
                        // A ready preload for a different placement is destroyed and replaced with
                        // the exit ad; one already for the exit placement is kept.
                        if(!keeper.preloadPlacement.equals(exitAdPlacement)) {
                            keeper.destroyAds(this);
                            keeper.setAdType(exitAdConfig.adType);
                            keeper.preload(exitAdConfig.adKey, this, exitAdPlacement);
                        }
                    } else {
                        keeper.setAdType(exitAdConfig.adType);
                        keeper.preload(exitAdConfig.adKey, this, exitAdPlacement);
                    }

                }
            }
            // Example: PrimaryListener stores the "player" marker before opening the promo link,
            // so on return none of the three tests match, unless the stored values happen to be
            // equal, and the screen finishes.
            if(!status)
            {
                getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",openMarker).apply();
                finish();
            }
            else
            {
                // Either way "suction" is reset, so the next return starts again from this
                // screen's own marker.
                getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",openMarker).apply();
            }
        }

    }

    /**
     * Closes the screen at once, with no ad check.
     */
    class FinishListener implements View.OnClickListener {

        private final indratan activity;

        FinishListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            activity.finish();
        }

    }

    class ExitListener implements View.OnClickListener {

        private final indratan activity;

        ExitListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            boolean showExitAd = false;
            iraq remoteConfig = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
            if (remoteConfig.isis32 == null)
                remoteConfig.isis32 = emptyString;
            omraoumrao exitAdConfig = new omraoumrao(remoteConfig.isis32);
            // This is the same gate as onCreate's exit preload with isDue added, so a preloaded ad
            // is shown only when it is due.
            if (keeper.showsToday(activity, exitAdPlacement) < exitAdConfig.frequency && keeper.clicksToday(activity, exitAdPlacement) < exitAdConfig.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false) && keeper.isDue(activity, exitAdPlacement, exitAdConfig.startAfter, exitAdConfig.interval, exitAdConfig.maxShows)) {
                showExitAd = true;
            }

            if (showExitAd) {
                // When the ad is due but no preload is ready, the screen closes without an ad
                // instead of waiting for a load.
                if(keeper.isPreloadReady(activity))
                {
                    // Here the screen is not finished, so the screen stays open while the ad
                    // shows.
                    keeper.showPreloaded(activity, exitAdConfig.rows, exitAdPlacement);
                }
                else
                {
                    activity.finish();
                }
            } else {
                activity.finish();
            }


        }

    }

    /**
     * Chooses, on each tap, between the store page for this app, the promo link and the consulted
     * screen.
     */
    class PrimaryListener implements View.OnClickListener {

        /**
         * Parsed once when the listener is built in onCreate, so later changes to "molly" are not
         * seen; bansi must be non-null for the checks in onClick.
         */
        iraq remoteConfig = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
        private final indratan activity;

        PrimaryListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            // This is the rating condition from onCreate without the open-ad test, so the tap goes
            // to this app's store page while that condition still holds.
            if (keeper.showsToday(activity, anyAdKey) == 0 && clickCount < 1 && openCount < 5) {

                try {
                    // If openStorePage throws, the "kindly" increment is skipped and the screen
                    // finishes.
                    openStorePage(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("kindly", activity.prefs.getLong("kindly", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    // Raising clickCount makes the next tap in this session skip this branch, and
                    // the stored "kindly" count of at least 1 closes the open and exit ad gates on
                    // later screens.
                    clickCount = activity.clickCount + 1;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }


            } else if ((((visits + laterVisits) % 2) == 0) && (remoteConfig.bansi.toLowerCase().equals(evenVisitsPromoKeyword)) || remoteConfig.bansi.toLowerCase().equals(promoKeyword)) {
                // This branch runs when the lowercased bansi equals promoKeyword, or when the
                // visits sum is even and it equals evenVisitsPromoKeyword, because && binds
                // tighter than ||. For example, with visits 2 and laterVisits 1 (sum 3, odd) only
                // the promoKeyword match opens the link. The link is promoUrl plus the stored
                // "bitasok" value.
                final Intent localIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(promoUrl + activity.prefs.getString("bitasok", "")));
                // The flags are the int parsed in onCreate from "arvindaarabinda" or "cool".
                localIntent.addFlags(intentFlags);
                try {

                    // The "player" marker is written before the start, so onResume sees it when
                    // the user comes back.
                    getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",promoMarker).apply();
                    activity.startActivity(localIntent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
                {
                // consulted writes its own "outkast" marker to "suction", which onResume here
                // tests when the user comes back.
                activity.startActivity(new Intent(activity,consulted.class));
            }

        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent)
    {
        // Results go straight to keeper; super.onActivityResult is not called.
        keeper.onActivityResult(requestCode, resultcode, intent);
    }

    // Opens the link in the target app when it can handle it, otherwise through the plain URL.
    public void openStorePage(Context context, String s) {
        // Works the same way as consulted's version but with this activity's fields;
        // PrimaryListener passes this app's package name, so the link is uriPrefix or baseUrl
        // followed by that name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix + s));
        boolean installed = false;
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                        activity.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                installed = true;
                break;
            }
        }
        if (!installed) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + s)));
        }
    }


}
