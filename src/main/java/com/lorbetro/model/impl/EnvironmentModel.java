/*
 * Keeps a one-time first_start flag in the private environment preferences: isEnabled answers true
 * until reset stores false.
 */
package com.lorbetro.model.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorbetro.model.api.FlagHolder;

public class EnvironmentModel implements FlagHolder {

    private SharedPreferences preferences;

    public EnvironmentModel(Context context) {
        preferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isEnabled() {
        // The default of true means a fresh install, with nothing stored yet, reports enabled.
        return preferences.getBoolean("first_start", true);
    }

    @Override
    public void reset() {
        // apply() writes to disk in the background, but the in-memory value changes at once, so a
        // following isEnabled already returns false.
        preferences.edit().putBoolean("first_start", false).apply();
    }
}
