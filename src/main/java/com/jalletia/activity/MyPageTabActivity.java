package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.activity.tab.MainTabEntry;

/**
 * A tab host: it opens the first tab's page, which shows the tab bar, and leaves the page to it,
 * so that back on a tab page goes where back on the host would.
 */
public class MyPageTabActivity extends MyPageActivity {

	public static Bundle createTabArgs(String title) {
		return createArgs(title);
	}

	public void setupTabs(MainTabEntry entry) {
		showTabs(entry.tabs, 0);
		SubPageMenu.open(this, entry.tabs, 0);
		finish();
	}

}
