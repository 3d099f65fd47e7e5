package com.galvirex.factory.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvirex.factory.app.controller.PayOneActivity;

/**
 * Starts the app's screens with the extras they read: "fatherNode" (BaseActivity and
 * PayOneActivity, for statistics), "type" (PayOneActivity) or a key of the caller's choice.
 */
public class ActivityUtil {

    public static void intentActivity(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void intentActivity(Context context, Class<?> cls, String fatherNode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("fatherNode", fatherNode);
        start(context, intent);
    }

    public static void intentExtraActivity(Context context, Class<?> cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        start(context, intent);
    }

    /**
     * The pay screen opened by the user or by a locked feature (type 0).
     */
    public static void intentVipActivity(Context context, String fatherNode) {
        Intent intent = new Intent(context, PayOneActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("fatherNode", fatherNode);
        start(context, intent);
    }

    /**
     * The pay guide shown at start-up (type 1); closing it opens MainActivity.
     */
    public static void intentPayGuideActivity(Context context, String fatherNode) {
        Intent intent = new Intent(context, PayOneActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fatherNode", fatherNode);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // Outside an activity (for example the application context) a new task is required.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
