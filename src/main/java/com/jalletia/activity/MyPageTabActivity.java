package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.activity.tab.MainTabEntry;

/**
 * A tab host: it shows the tab bar and opens the first tab's page, which shows the same bar.
 */
public class MyPageTabActivity extends MyPageActivity {

	public static Bundle createTabArgs(String title) {
		return createArgs(title);
	}

	public void setupTabs(MainTabEntry entry) {
		showTabs(entry.tabs, 0);
		SubPageMenu.open(this, entry.tabs, 0);
	}

}
