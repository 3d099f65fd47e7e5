/*
 * Wraps one private SharedPreferences file as typed key-value storage. Save methods write through
 * commit, and getters return zero-like defaults when a key is missing or the context is null. The
 * order list is kept as one serialized string under a single key, so each append reads, extends
 * and rewrites the whole list. Scan items live in a second preferences file and are read back by
 * index.
 */
package com.galvirex.factory.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class Storage {

    /**
     * Mode 0 is Context.MODE_PRIVATE. Every typed accessor uses this one file, so one key name
     * shared across types refers to the same entry.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences("image2Preferences",  0);
    }

    /**
     * 存数据，value 为 null 时存空字符串
     */
    public static void saveString(Context context, String key, String value) {
        if(value == null) {
            value = "";
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // commit writes before returning, and its boolean result is not checked here.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void saveFloat(Context context, String key, float value) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void savaLong(Context context, String key, long value) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 取数据，context 为 null 时返回默认值
     */
    public static String getString(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences sp = getSharedPreferences(context);
        // A missing key, a saved null and a null context all yield "", so callers cannot tell
        // these cases apart.
        String result = sp.getString(key, "");
        return result;
    }

    public static float getFloat(Context context, String key) {
        if (context == null) {
            return 0.0f;
        }
        SharedPreferences sp = getSharedPreferences(context);
        float result = sp.getFloat(key, 0.0f);
        return result;
    }

    public static boolean getBoolean(Context context, String key) {
        if (context == null) {
            return false;
        }
        SharedPreferences sp = getSharedPreferences(context);
        Boolean result = sp.getBoolean(key, false);
        return result;
    }

    public static int getInt(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sp = getSharedPreferences(context);
        int result = sp.getInt(key, 0);
        return result;
    }

    public static long getLong(Context context, String key) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sp = getSharedPreferences(context);
        long result = sp.getLong(key, 0);
        return result;
    }

    /**
     * 从SharedPreferences里得到数据（扫描数据）List列表
     */
    public static List<String> PreferencesToList(Context context)
    {
        // Count and items come from "ScanDataList", not the file used by the other methods.
        List<String> mArrayList = new ArrayList<String>();
        SharedPreferences mSharedPreferences = context.getSharedPreferences("ScanDataList", Context.MODE_PRIVATE);
        // With no stored count the loop never runs and an empty list is returned.
        int mSize = mSharedPreferences.getInt("ScanNums", 0);
        for (int mIndex = 0; mIndex < mSize; mIndex++)
        {
            // Items are keyed "item_0" up to "item_" + (count − 1); for example a ScanNums of 3
            // reads item_0, item_1 and item_2. A missing item becomes "", so the list always has
            // exactly ScanNums entries.
            String mItem = mSharedPreferences.getString("item_" + mIndex, "");
            mArrayList.add(mItem);
        }
        return mArrayList;
    }

    public static void saveOrderList(Context context, String val){
        // Reads the current list, appends val and re-serializes the whole list. Stored a plus b
        // becomes a, b, with one more element per call.
        List<String> order_list = readOrderList(context);
        order_list.add(val);
        saveString(context, "order_list", JsonUtil.toJson(order_list));
    }

    public static List<String> readOrderList(Context context) {
        String json = Storage.getString(context, "order_list");
        ArrayList list = (ArrayList) JsonUtil.JsonToList(json);
        // When JsonToList yields null, an empty mutable list is substituted so callers such as
        // saveOrderList can add to the result.
        if(list == null) {
            list = new ArrayList();
        }
        return list;
    }
}
