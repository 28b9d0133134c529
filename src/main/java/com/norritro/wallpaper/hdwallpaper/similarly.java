package com.norritro.wallpaper.hdwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Loading screen before an ad (keeper.showPreloaded and keeper.showAfterLoad). It shows the
 * "hashmat" text and, after "rows" milliseconds, returns RESULT_OK; leaving it before then (back)
 * returns RESULT_CANCELED, and no ad shows.
 */
public class similarly extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.similarly);
        ((TextView) findViewById(R.id.hashmat)).setText(getIntent().getStringExtra("hashmat"));
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        }, getIntent().getLongExtra("rows", 0));
    }
}
