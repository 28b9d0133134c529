/*
 * Shows a screen of eight app tiles whose texts and link ids all come from the private "absorbing"
 * preferences, and may show an open ad once the screen is built. onCreate first copies the link
 * pieces into fields, then wires each tile image to openStorePage with its own preference key.
 * openStorePage joins uriPrefix with the id and hands it to the app named by targetPackage when
 * that app can handle it, else opens baseUrl plus the id. The share menu item reuses baseUrl, and
 * activity results go to keeper.
 */
package com.norritro.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class consulted extends Activity {
    /**
     * Filled once in onCreate from the "absorbing" preferences, each defaulting to the empty
     * string when its key is absent, so a link built from them is then just the bare id.
     */
    String emptyString, moreAppsMarker, openAdPlacement, baseUrl, targetPackage, shareType, controlValue, uriPrefix,promoUrl;
    String conservedValue;
    ImageView consultedImageView, consultedImageView2, consultedImageView3, consultedImageView4, consultedImageView5, consultedImageView6;
    TextView consultedTextView1, consultedTextView2, consultedTextView3, consultedTextView4, consultedTextView5, consultedTextView6;

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    public void exits (View v){
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.instinct);
        Button closeButton = findViewById(R.id.sheer);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });


        // Every key read here, including the ones the tile click handlers read later, lives in the
        // same private "absorbing" file that indratan reads and writes.
        prefs = getSharedPreferences("absorbing", Context.MODE_PRIVATE);
        emptyString = "";
        moreAppsMarker = prefs.getString("outkast", emptyString);
        openAdPlacement = prefs.getString("tended", emptyString);
        uriPrefix = prefs.getString("batting", emptyString);
        baseUrl = prefs.getString("royalty", emptyString);
        promoUrl = prefs.getString("robin", emptyString);
        controlValue = prefs.getString("liking", emptyString);
        targetPackage = prefs.getString("linked", emptyString);
        shareType = prefs.getString("allocated", emptyString);
        conservedValue = prefs.getString("conserved", emptyString);

        // Stores the "outkast" value under "suction"; when the user comes back, indratan's
        // onResume compares "suction" with its own markers and finishes unless the value matches
        // one of them.
        getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit().putString("suction",moreAppsMarker).apply();


        // Each tile repeats the same three steps: a title from its own key, the image to tap, and
        // a second line that every tile fills from the shared "victor" key. Because the TextView
        // fields are reassigned, they keep only the last view found.
        consultedTextView1 = findViewById(R.id.wheat);
        consultedTextView1.setText(prefs.getString("future", emptyString));

        consultedTextView1 = findViewById(R.id.hypermail);
        consultedTextView1.setText(prefs.getString("sailors", emptyString));

        consultedImageView = findViewById(R.id.samyak);

        consultedTextView1 = findViewById(R.id.norwood);
        consultedTextView1.setText(prefs.getString("victor", emptyString));


        // The id key is read on each tap, not in onCreate, so a "fish" value stored after this
        // screen opened is still used.
        consultedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("fish", emptyString));
            }
        });


        consultedTextView2 = findViewById(R.id.vocational);
        consultedTextView2.setText(prefs.getString("awhile", emptyString));

        consultedImageView2 = findViewById(R.id.darlington);

        consultedTextView2 = findViewById(R.id.moscow);
        consultedTextView2.setText(prefs.getString("victor", emptyString));


        consultedImageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("windy", emptyString));
            }
        });


        consultedTextView3 = findViewById(R.id.confess);
        consultedTextView3.setText(prefs.getString("person", emptyString));

        consultedImageView3 = findViewById(R.id.stirling);

        consultedTextView3 = findViewById(R.id.scales);
        consultedTextView3.setText(prefs.getString("victor", emptyString));

        consultedImageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("thirteen", emptyString));
            }
        });


        consultedTextView4 = findViewById(R.id.imac);
        consultedTextView4.setText(prefs.getString("cyrus", emptyString));

        consultedImageView4 = findViewById(R.id.reserves);

        consultedTextView4 = findViewById(R.id.reader);
        consultedTextView4.setText(prefs.getString("victor", emptyString));

        consultedImageView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("simon", emptyString));
            }
        });


        consultedTextView5 = findViewById(R.id.hanuman);
        consultedTextView5.setText(prefs.getString("makefile", emptyString));

        consultedImageView5 = findViewById(R.id.pachaimuthu);

        consultedTextView5 = findViewById(R.id.piping);
        consultedTextView5.setText(prefs.getString("victor", emptyString));

        consultedImageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("madur", emptyString));
            }
        });


        consultedTextView6 = findViewById(R.id.humor);
        consultedTextView6.setText(prefs.getString("think", emptyString));

        consultedImageView6 = findViewById(R.id.anugya);

        consultedTextView6 = findViewById(R.id.plan);
        consultedTextView6.setText(prefs.getString("victor", emptyString));

        consultedImageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("insights", emptyString));
            }
        });


        // The seventh and eighth tiles reuse the sixth tile's fields; each listener holds only its
        // own key, so reassigning the fields does not change what an earlier tile opens.
        consultedTextView6 = findViewById(R.id.perry);
        consultedTextView6.setText(prefs.getString("kandan", emptyString));

        consultedImageView6 = findViewById(R.id.unseen);

        consultedTextView6 = findViewById(R.id.nityananda);
        consultedTextView6.setText(prefs.getString("victor", emptyString));

        consultedImageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                 openStorePage(consulted.this, prefs.getString("fronts", emptyString));
            }
        });


        consultedTextView6 = findViewById(R.id.omni);
        consultedTextView6.setText(prefs.getString("animishanimesh", emptyString));

        consultedImageView6 = findViewById(R.id.minimum);

        consultedTextView6 = findViewById(R.id.marlin);
        consultedTextView6.setText(prefs.getString("victor", emptyString));

        consultedImageView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openStorePage(consulted.this, prefs.getString("download", emptyString));


            }
        });


        RelativeLayout mainView = findViewById(R.id.mainLL);
        mainView.setBackgroundColor(Color.BLACK);


        // The "molly" JSON is parsed into iraq; only isis41 is used here, and a null value becomes
        // the empty string before it is handed to omraoumrao.
        iraq remoteConfig = new Gson().fromJson(prefs.getString("molly", emptyString), iraq.class);
        if(remoteConfig.isis41 == null)
            remoteConfig.isis41 = emptyString;
        // keeper.loadSettings runs before any of the showsToday, clicksToday or isDue queries
        // below.
        keeper.loadSettings(this);
        omraoumrao openAdConfig = new omraoumrao(remoteConfig.isis41);
        // The ad shows only when all five checks hold: today's shows and clicks for this placement
        // are below the config's frequency and delay, no "kindly" click is stored (indratan bumps
        // it after its primary button opens the store page), "trap" is true, and isDue accepts the
        // start, interval and max values. For example, with frequency 3 and two shows today the
        // first check passes, but after a third show it fails.
        if (keeper.showsToday(this, openAdPlacement) < openAdConfig.frequency && keeper.clicksToday(this, openAdPlacement) < openAdConfig.delay && prefs.getLong("kindly", 0) < 1 && prefs.getBoolean("trap",false) && keeper.isDue(this, openAdPlacement, openAdConfig.startAfter, openAdConfig.interval, openAdConfig.maxShows)) {
            // The ad type is set first so that loadAndShow uses this config's type.
            keeper.setAdType(openAdConfig.adType);

            keeper.loadAndShow(openAdConfig.adKey, this, openAdConfig.rows, openAdPlacement);



        }

    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.nexus, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        if (id == R.id.action_share) {
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            // The shared text is baseUrl followed by this app's own package name, and the MIME
            // type comes from the stored "allocated" value.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, baseUrl + getPackageName());
            sharingIntent.setType(shareType);
            startActivity(sharingIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {

        super.onPause();


    }

    @Override
    protected void onResume() {

        super.onResume();


    }

    // Opens the link in the target app when it can handle it, otherwise through the plain URL.
    public void openStorePage(Context context, String s) {
        // For example, with uriPrefix "p:" and id "x.y", the intent's data is "p:x.y", and the
        // fallback below uses baseUrl + "x.y".
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix+s));
        boolean installed = false;
        PackageManager manager = context.getPackageManager();
        // Lists every activity that can handle the link; only the first one whose package equals
        // targetPackage is used, because the loop breaks there.
        List<ResolveInfo> infos = manager.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            if (info.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activity = info.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                        activity.name);
                // NEW_TASK lets the start work from any Context, and the other two flags reset an
                // existing task of that app and clear the activities above the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);
                context.startActivity(intent);
                installed = true;
                break;
            }
        }
        // When no handler matches, including when the list is empty, the baseUrl link goes to any
        // ACTION_VIEW handler, and startActivity throws ActivityNotFoundException if none exists.
        if (!installed) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl+s)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent intent)
    {
        // Results go straight to keeper; super.onActivityResult is not called.
        keeper.onActivityResult(requestCode, resultcode, intent);
    }

}
