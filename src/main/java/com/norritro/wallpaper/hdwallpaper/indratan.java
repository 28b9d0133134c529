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
    long visits, laterVisits, firstCount, secondCount, supplCount,clickCount, openCount,resumeCount;
    String retrieveValue, farmsValue, simplifiedValue, robinUrl, uriPrefix, saltsValue, trackbacksValue, bottomKey,blackberryValue, jessieValue, plansValue, flagsText,cherokeeKeyword,midwayKeyword;
    String emptyString, controlValue, baseUrl, configureValue, sanjayValue, empowerValue, playerValue, targetPackage;
    private InterstitialAd interstitialAd;
    iraq config;
    int intentFlags;

    String toddlerValue,motiveValue;
    Button primaryButton, secondaryButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;




    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new iraq();
        prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
        saltsValue = prefs.getString("salts", "");
        retrieveValue = prefs.getString("retrieve", "");
        trackbacksValue = prefs.getString("adripathi", "");
        sanjayValue = prefs.getString("there", "");
        empowerValue = prefs.getString("empower", "");
        playerValue = prefs.getString("player", "");
        bottomKey = prefs.getString("moulik", "");
        cherokeeKeyword = prefs.getString("yield", "");
        midwayKeyword = prefs.getString("reflective", "");
        targetPackage = prefs.getString("linked", "");
        emptyString = "";
        motiveValue = prefs.getString("carter", "");
        blackberryValue = prefs.getString("shishir", "");
        configureValue = prefs.getString("essex", "");
        jessieValue = prefs.getString("shrigopal", "");
        plansValue = prefs.getString("aiming", "");
        toddlerValue = prefs.getString("toddlers", "");
        farmsValue = prefs.getString("dishwasher", "");
        uriPrefix = prefs.getString("batting", "");
        baseUrl = prefs.getString("royalty", "");
        robinUrl = prefs.getString("robin", "");
        controlValue = prefs.getString("liking", "");
        flagsText = prefs.getString("cool", "");
        simplifiedValue = prefs.getString("pathin", "");
        intentFlags = Integer.parseInt(prefs.getString("arvindaarabinda", flagsText));
        getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",saltsValue).apply();

        iraq config2 = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);

        visits = prefs.getLong("manicures", 0);
        laterVisits = prefs.getLong("grocery", 0);
        firstCount = prefs.getLong("evil", 0);
        secondCount = prefs.getLong("malware", 0);
        supplCount = prefs.getLong("subject", 0);
        clickCount= prefs.getLong("kindly", 0);
        openCount = prefs.getLong("upright", 0);

        setContentView(R.layout.staples);
        primaryButton = (Button) findViewById(R.id.freezer);
        primaryButton.setText(prefs.getString("booked",emptyString));
        secondaryButton = (Button) findViewById(R.id.engl);
        secondaryButton.setText(prefs.getString("riviera",emptyString));
        primaryButton.setOnClickListener(new PrimaryListener(this));
        secondaryButton.setOnClickListener(new DeleteListener(this));

        Button donate = (Button) findViewById(R.id.donate);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.mahavir);
        ratingBar.setVisibility(View.GONE);
        donate.setOnClickListener(new FinishListener(this));


        if (config2.isis31 == null)
            config2.isis31 = emptyString;
        keeper.loadSettings(this);
        omraoumrao static_var = new omraoumrao(config2.isis31);
        boolean isTrapOpened = false;

        if (keeper.showsToday(this, retrieveValue) < static_var.frequency && keeper.clicksToday(this, retrieveValue) < static_var.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false) && keeper.isDue(this, retrieveValue, static_var.startAfter, static_var.interval, static_var.maxShows)) {
            isTrapOpened = true;

        }

        if (keeper.showsToday(this, bottomKey) == 0 && !isTrapOpened && clickCount < 1 && openCount < 5) {

            TextView con = (TextView) findViewById(R.id.bothered);
            con.setText(prefs.getString("banner", emptyString));

            ratingBar.setVisibility(View.VISIBLE);

            iraq config3 = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
            if (config3.isis32 == null)
                config3.isis32 = emptyString;
            new omraoumrao(config3.isis32);
            if ((!prefs.getBoolean("trap", false) || keeper.showsToday(this, bottomKey) == 0) && visits + laterVisits > config3.preferred && config3.kendall.equals(simplifiedValue)) {



                Button secondary = (Button) findViewById(R.id.engl);
                secondary.setVisibility(View.GONE);

                Button primary = (Button) findViewById(R.id.freezer);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) primary.getLayoutParams();

                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                primary.setLayoutParams(relativeParams);

                editor = prefs.edit();
                editor.putLong("upright", prefs.getLong("upright", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                openCount = openCount + 1;


            } else if (firstCount + secondCount > 15 && visits + laterVisits > 1) {


                Button secondary = (Button) findViewById(R.id.engl);
                secondary.setVisibility(View.GONE);

                Button primary = (Button) findViewById(R.id.freezer);
                RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) primary.getLayoutParams();
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                primary.setLayoutParams(relativeParams);

                editor = prefs.edit();
                editor.putLong("upright", prefs.getLong("upright", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                openCount = openCount + 1;
            }
        } else {
            TextView con = (TextView) findViewById(R.id.bothered);
            con.setText(prefs.getString("criterion", emptyString));
        }

        TextView con = (TextView) findViewById(R.id.rubin);
        con.setText(prefs.getString("sonia", emptyString));

        con = (TextView) findViewById(R.id.recurrence);
        con.setText(prefs.getString("copy", emptyString));

        if (isTrapOpened) {
            keeper.setAdType(static_var.adType);
            keeper.loadAndShow(static_var.adKey, this, static_var.rows, retrieveValue);
        }
        if (config2.isis32 == null)
            config2.isis32 = emptyString;
        omraoumrao static_var2 = new omraoumrao(config2.isis32);
        if (keeper.showsToday(this, trackbacksValue) < static_var2.frequency && keeper.clicksToday(this, trackbacksValue) < static_var2.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false)) {
            keeper.setAdType(static_var2.adType);
            keeper.preload(static_var2.adKey, this, trackbacksValue);
        }



    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",saltsValue).apply();


        super.onDestroy();

    }

    @Override
    protected void onResume() {

        super.onResume();
        resumeCount = resumeCount+1;
        boolean status = false;
        if (resumeCount > 1) {
            if (resumeCount > 1) {
                if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(sanjayValue))
                {
                    status = true;
                }
                else if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(empowerValue))
                {
                    if(keeper.shownPlacement.equals(retrieveValue))
                    {
                        status = true;
                    }
                    else
                    {
                        keeper.shownPlacement.equals(trackbacksValue);
                    }
                }
                else if(getSharedPreferences("absorbing", Context.MODE_PRIVATE).getString("suction",emptyString).equals(saltsValue))
                {
                    status = true;
                }
            }
            if (status) {
                iraq config3 = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
                if (config3.isis32 == null)
                    config3.isis32 = emptyString;
                omraoumrao static_var3 = new omraoumrao(config3.isis32);
                if (keeper.showsToday(this, trackbacksValue) < static_var3.frequency && keeper.clicksToday(this, trackbacksValue) < static_var3.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false)) {
                    if (keeper.isPreloadReady(this))
                    {
                        if(!keeper.preloadPlacement.equals(trackbacksValue)) {
                            keeper.destroyAds(this);
                            keeper.setAdType(static_var3.adType);
                            keeper.preload(static_var3.adKey, this, trackbacksValue);
                        }
                    } else {
                        keeper.setAdType(static_var3.adType);
                        keeper.preload(static_var3.adKey, this, trackbacksValue);
                    }

                }
            }
            if(!status)
            {
                getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",saltsValue).apply();
                finish();
            }
            else
            {
                getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",saltsValue).apply();
            }
        }

    }

    class FinishListener implements android.view.View.OnClickListener {

        private final indratan activity;

        FinishListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            activity.finish();
        }

    }

    class DeleteListener implements android.view.View.OnClickListener {

        private final indratan activity;

        DeleteListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            boolean TrapNeedsDeletion = false;
            iraq config = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
            if (config.isis32 == null)
                config.isis32 = emptyString;
            omraoumrao static_var = new omraoumrao(config.isis32);
            if (keeper.showsToday(activity, trackbacksValue) < static_var.frequency && keeper.clicksToday(activity, trackbacksValue) < static_var.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap", false) && keeper.isDue(activity, trackbacksValue, static_var.startAfter, static_var.interval, static_var.maxShows)) {
                TrapNeedsDeletion = true;
            }

            if (TrapNeedsDeletion) {
                if(keeper.isPreloadReady(activity))
                {
                    keeper.showPreloaded(activity, static_var.rows, trackbacksValue);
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

    class PrimaryListener implements View.OnClickListener {

        iraq config = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
        private final indratan activity;

        PrimaryListener(indratan a) {
            activity = a;
        }

        public void onClick(View v) {
            if (keeper.showsToday(activity, bottomKey) == 0 && clickCount < 1 && openCount < 5) {

                try {
                    thereon(activity, activity.getPackageName());
                    editor = activity.prefs.edit();
                    editor.putLong("kindly", activity.prefs.getLong("kindly", 0) + 1);
                    editor.apply();
                    prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
                    clickCount = activity.clickCount + 1;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }


            } else if ((((visits + laterVisits) % 2) == 0) && (config.bansi.toLowerCase().equals(cherokeeKeyword)) || config.bansi.toLowerCase().equals(midwayKeyword)) {
                final Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(robinUrl + activity.prefs.getString("bitasok", "")));
                localIntent.addFlags(intentFlags);
                try {

                    getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",playerValue).apply();
                    activity.startActivity(localIntent);
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            }
            else
                {
                activity.startActivity(new Intent(activity,consulted.class));
            }

        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent)
    {
        keeper.onActivityResult(requestCode, resultcode, intent);
    }

    // Opens the link in the target app when it can handle it, otherwise through the plain URL.
    public void thereon(Context context, String s) {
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
