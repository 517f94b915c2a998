package com.ixnonex.nurserymodule;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session: keeps the token (jwt) that lcm-api gave at sign-in, which every
 * screen sends with its requests.
 */
public class Login {

    private static final String PREFERENCES = "login";
    private static final String KEY_JWT = "jwt";
    private final SharedPreferences preferences;

    public Login(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getUjwt() {
        return preferences.getString(KEY_JWT, "");
    }

    public void setUjwt(String jwt) {
        preferences.edit().putString(KEY_JWT, jwt).apply();
    }
}
