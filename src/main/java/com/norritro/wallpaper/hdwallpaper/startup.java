package com.norritro.wallpaper.hdwallpaper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The app's start: writes the shipped settings (res/raw/absorbing.json) into the SharedPreferences
 * "absorbing" that the screens and keeper read. Booleans stay booleans, molly is stored as its
 * JSON text, everything else as strings.
 */
public class startup extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences.Editor editor = getSharedPreferences("absorbing", Context.MODE_PRIVATE).edit();
        InputStreamReader reader = new InputStreamReader(getResources().openRawResource(R.raw.absorbing), StandardCharsets.UTF_8);
        for (Map.Entry<String, JsonElement> setting : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
            JsonElement value = setting.getValue();
            if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
                editor.putBoolean(setting.getKey(), value.getAsBoolean());
            } else if (value.isJsonObject()) {
                editor.putString(setting.getKey(), value.toString());
            } else {
                editor.putString(setting.getKey(), value.getAsString());
            }
        }
        editor.apply();
    }
}
