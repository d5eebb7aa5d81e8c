/*
 * Static helpers that open a named private SharedPreferences file on each call and read, write,
 * remove or clear values in it. Every write goes through commit, so the call blocks until the
 * change is written to disk. Lists are stored as a count under the given key plus one string entry
 * per element.
 */
package com.dormelix.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class PreferenceHelper {

    public static void write(Context context, String fileName, String key, int value){
        // commit writes synchronously on the calling thread; its boolean result is not passed back
        // to the caller.
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void write(Context context, String fileName,String key, boolean value){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void write(Context context, String fileName,String key, String value){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static int readInt(Context context, String fileName,String key){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns 0 when the key is absent; a key holding a value of another type makes getInt
        // throw ClassCastException.
        return preferences.getInt(key, 0);
    }
    public static int readInt(Context context, String fileName,String key,int defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultVal);
    }
    public static boolean readBoolean(Context context, String fileName,String key){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, false);
    }
    public static boolean readBoolean(Context context, String fileName,String key,boolean defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defaultVal);
    }

    public static String readString(Context context, String fileName,String key){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    public static String readString(Context context, String fileName,String key,String defaultVal){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultVal);
    }


    public static void remove(Context context, String fileName,String key){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Removes every key in the named file, including keys written by other code.
     */
    public static void clean(Context context, String fileName){
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor  editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Sharedpreferences 保存集合
     * @param mContext
     * @param key
     * @param values
     */
    public static void writeList(Context mContext, String prefName, String key, ArrayList<String> values) {
        // Mode 0 is the value of Context.MODE_PRIVATE, so this opens the same file as the other
        // methods.
        SharedPreferences sp = mContext.getSharedPreferences(prefName, 0);
        SharedPreferences.Editor spe = sp.edit();
        // Elements go to "item_0", "item_1" and so on regardless of key, so all lists in one file
        // share these slots. For example, writing ["a","b"] under "history" stores history=2,
        // item_0="a" and item_1="b".
        spe.putInt(key, values.size());
        for (int i = 0; i < values.size(); i++) {
            spe.putString("item_" + i , values.get(i));
        }
        spe.commit();
    }

    /**
     *Sharedpreferences读取集合
     * @param mContext
     * @param key
     * @return
     */
    public static ArrayList<String> readList(Context mContext,String prefName, String key) {
        ArrayList<String> values = new ArrayList<String>();
        SharedPreferences sp = mContext.getSharedPreferences(prefName, 0);
        // Reads only as many slots as the count stored under key, so leftover higher slots from a
        // longer earlier list are ignored. A missing slot yields "", and a missing count yields an
        // empty list.
        int size = sp.getInt(key, 0);
        for(int i = 0; i < size; i++){
            values.add(sp.getString("item_" + i, ""));
        }
        return values;
    }
}
