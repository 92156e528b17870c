/*
 * Stores a host IP string, a zoom flag and a pointer speed in a private preferences file, reached
 * through one lazily created instance. Setters write asynchronously with apply, and getters return
 * a default for absent keys.
 */
package com.jaldetia.kb.common;

import android.content.Context;
import android.content.SharedPreferences;

public class CustomSharedPreference {
    private CustomSharedPreference(Context context) {
        sp = context.getSharedPreferences("kb", Context.MODE_PRIVATE);
    }
    private static CustomSharedPreference instance;

    /**
     * Only the first call's context opens the file; later calls return that same object whatever
     * context they pass.
     */
    public static CustomSharedPreference  getSharedPreferenceInstance(Context context) {
        if (instance == null) {
            instance = new CustomSharedPreference (context);
        }
        return instance;
    }
    private SharedPreferences sp;
    public static final String IP = "ip";
    public static final String IS_ZOOM_ENABLED = "isZoomEnabled";
    public static final String POINTER_SPEED = "pointerSpeed";

    public String getIp() {
        // Null until setIp has stored a value.
        return sp.getString(IP, null);
    }

    public boolean getIsZoomEnabled() {
        return sp.getBoolean(IS_ZOOM_ENABLED, false);
    }

    public void setIp(String ip) {
        sp.edit().putString(IP, ip).apply();
    }

    public void setIsZoomEnabled(Boolean isZoomEnabled) {
        sp.edit().putBoolean(IS_ZOOM_ENABLED, isZoomEnabled).apply();
    }

    public void setPointerSpeed(int pointerSpeed)
    {
        sp.edit().putInt(POINTER_SPEED, pointerSpeed).apply();
    }

    public int getPointerSpeed()
    {
        // Defaults to 1 when no speed was saved.
        return sp.getInt(POINTER_SPEED, 1);
    }
}
