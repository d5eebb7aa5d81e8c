/*
 * Wraps one SharedPreferences handle and offers the same read, write, remove and list operations
 * as PreferenceHelper, as instance methods. getInstance creates the object once, using the first
 * non-null Context it receives, and ignores every later Context. Lists use the same layout of a
 * count plus "item_" slots, so a list written by either class can be read by the other from this
 * file.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * Process-wide singleton over the preference file "dormelix", the same file PreferenceHelper
 * callers open by that name.
 */
public class SPUtils {

    private SharedPreferences sp;
    /**
     * Holds the application Context rather than the Context passed by the caller.
     */
    Context context;
    String name;
    /**
     * volatile makes the fully built instance visible to threads that read the field outside the
     * synchronized block.
     */
    private static volatile SPUtils spUtils;

    private SPUtils(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
        sp = context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        // The check before locking lets every call after the first skip synchronization; the check
        // inside stops two threads from both creating an instance.
        if (spUtils == null) {
            synchronized (SPUtils.class) {
                if (spUtils == null) {
                    synchronized (SPUtils.class) {
                        // With a null Context and no instance yet, nothing is created and
                        // getInstance returns null.
                        if (context != null) {
                            spUtils = new SPUtils(context, "dormelix");
                        }
                    }
                }
            }
        }
        return spUtils;
    }

    public void write(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
        editor.commit();
    }

    public void write(String key, boolean value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    public void write(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public int readInt(String key) {
        // Returns 0 for an absent key, just as readString without a default returns null.
        int i = sp.getInt(key, 0);
        return i;
    }

    public int readInt(String key, int defaultVal) {
        int i = sp.getInt(key, defaultVal);
        return i;
    }

    public boolean readBoolean(String key) {
        boolean b = sp.getBoolean(key, false);
        return b;
    }

    public boolean readBoolean(String key, boolean defaultVal) {
        boolean b = sp.getBoolean(key, defaultVal);
        return b;
    }

    public String readString(String key) {
        String s = sp.getString(key, null);
        return s;
    }

    public String readString(String key, String defaultVal) {
        String s = sp.getString(key, defaultVal);
        return s;
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.apply();
        editor.commit();
    }

    /**
     * Clears every key in the "dormelix" file, including keys written through PreferenceHelper.
     */
    public void clean() {
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
        editor.commit();
    }

    /**
     * The count goes under key and the elements go to "item_0", "item_1" and so on, whatever the
     * key, so every list in this file shares those slots.
     */
    public void writeList(String key, ArrayList<String> values) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, values.size());
        for (int i = 0; i < values.size(); i++) {
            editor.putString("item_" + i, values.get(i));
        }
        editor.apply();
        editor.commit();
    }

    public ArrayList<String> readList(String key) {
        ArrayList<String> values = new ArrayList<>();
        int size = sp.getInt(key, 0);
        for (int i = 0; i < size; i++) {
            // A missing slot is read as an empty string.
            values.add(sp.getString("item_" + i, ""));
        }
        return values;
    }
}
