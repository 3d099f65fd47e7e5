/*
 * Shows centered toasts whose view is a multi-line TextView built in code rather than the default
 * toast layout. The overloads fill in App.mContext and a duration. showHandlerToast posts the work
 * to App.mHandler, so the toast is built and shown on that handler's thread. ToastY uses a
 * drawable background and moves the toast down from the center.
 */
package com.galvirex.factory.app.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.galvirex.factory.app.R;
import com.galvirex.factory.app.base.App;

public class ToastUtils {
    
	public static void showHandlerToast(final CharSequence msg){
		// The Toast is created inside the Runnable, so its view is built on the handler's thread
		// rather than the caller's. The duration is always long.
		App.mHandler.post(new Runnable() {
    		@Override
    		public void run()
    		{
				Toast(App.mContext, msg, Toast.LENGTH_LONG);
    		}
    	});
	}

	public static void showToast(CharSequence msg) {
		Toast(App.mContext, msg, Toast.LENGTH_SHORT);
	}

	public static void showLongToast(CharSequence msg) {
		Toast(App.mContext, msg, Toast.LENGTH_LONG);
	}

	public static void showToast(Context context, CharSequence msg) {
		Toast(context, msg, Toast.LENGTH_SHORT);
	}
	//显示Toast
	public static void Toast(Context context, CharSequence msg, int duration) {
		// Building a new Toast and giving it its own TextView through setView replaces the
		// platform layout entirely.
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		TextView contentTv = new TextView(context);
		contentTv.setBackgroundColor(0x88000000);
		contentTv.setTextColor(Color.WHITE);
		contentTv.setText(msg);
		contentTv.setSingleLine(false);
		contentTv.setPadding(20, 10, 20, 10);
		contentTv.setGravity(Gravity.CENTER);
		toast.setView(contentTv);
		// CENTER gravity with zero offsets pins the toast to the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showToastY(CharSequence msg) {
		ToastY(App.mContext, msg, Toast.LENGTH_SHORT);
	}

	public static void ToastY(Context context, CharSequence msg, int duration) {
		Toast toast = new Toast(context);
		toast.setDuration(duration);
		TextView contentTv = new TextView(context);
		contentTv.setBackgroundResource(R.drawable.toast_sty);
		contentTv.setTextColor(Color.WHITE);
		contentTv.setText(msg);
		contentTv.setSingleLine(false);
		contentTv.setPadding(20, 10, 20, 10);
		contentTv.setGravity(Gravity.CENTER);
		toast.setView(contentTv);
		// With CENTER gravity, a y offset of 450 px places the toast 450 px below the middle.
		toast.setGravity(Gravity.CENTER, 0, 450);
		toast.show();
	}
}
