package com.jalletia.activity.tab;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The tabs of a tab page, in order, each a Bundle of its label, icon, the activity it opens and
 * that activity's arguments.
 */
public class MainTabEntry {

	public static final String LABEL = "label", ICON = "icon", ACTIVITY = "activity", ARGS = "args";

	public final ArrayList<Bundle> tabs = new ArrayList<Bundle>();

	/** The flag is accepted for the callers that pass it. */
	public MainTabEntry add(boolean flag, String label, int icon, Class<?> activity, Bundle args) {
		Bundle tab = new Bundle();
		tab.putString(LABEL, label);
		tab.putInt(ICON, icon);
		tab.putString(ACTIVITY, activity.getName());
		tab.putBundle(ARGS, args);
		tabs.add(tab);
		return this;
	}

}
