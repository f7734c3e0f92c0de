package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Static access to resources through the application Context, which MyApplication hands in before
 * any activity or view is built.
 */
public class ResUtil {

	static Context context;
	static Activity current;

	public static class Item {
	}

	public static void init(Context ctx) {
		context = ctx.getApplicationContext();
	}

	public static Context getContext() {
		return context;
	}

	/** The activity the user sees now; pages set it when they come to the front. */
	public static Activity getCurrentActivity() {
		return current;
	}

	public static void setCurrentActivity(Activity activity) {
		current = activity;
	}

	public static String getString(int id) {
		return context.getString(id);
	}

	public static int getColor(int id) {
		return context.getResources().getColor(id, null);
	}

	/** A dimension in whole pixels. */
	public static int getDimen(int id) {
		return context.getResources().getDimensionPixelSize(id);
	}

	public static int getDimension(int id) {
		return getDimen(id);
	}

	public static int getDimenPixels(int id) {
		return getDimen(id);
	}

	public static void startActivity(Context from, Class<?> activity, Bundle args) {
		Intent intent = new Intent(from, activity);
		if (args != null) {
			intent.putExtras(args);
		}
		from.startActivity(intent);
	}

}
