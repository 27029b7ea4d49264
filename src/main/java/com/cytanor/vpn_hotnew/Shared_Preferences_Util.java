/*
 * Static wrapper over the private "VPN_DATA" preferences file that holds the chosen country index
 * and the proxy port. init must be called with an Activity before any getter or setter, since all
 * of them use the static handle it sets. The getters write a default of 0 or "8080" when a key is
 * absent. The setters skip the write when the key or the handle is null.
 */
package com.cytanor.vpn_hotnew;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

public class Shared_Preferences_Util {

    private static final String NAME = "VPN_DATA";
    /**
     * Shared by every caller and replaced on each init call.
     */
    private static SharedPreferences mPref;

    public Shared_Preferences_Util()
    {

    }
    public static void init(Activity context) {
        mPref = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // A missing key is stored with the default, so later reads find it and return the same
        // value.
        if (mPref == null || !mPref.contains(key)) {
            Editor editor = mPref.edit();
            editor.putInt(key, 0);
            editor.commit();
        }

        return mPref.getInt(key, 0);
    }
    public static String getPort(String key) {
        if (mPref == null || !mPref.contains(key)) {
            Editor editor = mPref.edit();
            editor.putString(key, "8080");
            editor.commit();
        }

        return mPref.getString(key, "8080");
    }

    public static void setInt(String key,int value)
    {
        Log.e("shared", "" + value);
        if (key == null || mPref == null) {
            return;
        }
        Editor editor = mPref.edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns only after the change is saved.
        editor.commit();
    }
    public static void setPort(String key,String value)
    {
        Log.e("shared", "" + value);
        if (key == null || mPref == null) {
            return;
        }
        Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

}
