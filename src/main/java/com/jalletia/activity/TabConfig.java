package com.jalletia.activity;

import android.os.Bundle;

public class TabConfig {

	/** The tabs of a MyPageTabActivity; they have no icons. */
	public static class MainTabEntry extends com.jalletia.activity.tab.MainTabEntry {

		public MainTabEntry addTab(boolean flag, String label, Class<?> activity, Bundle args) {
			add(flag, label, 0, activity, args);
			return this;
		}
	}

}
