package com.jalletia.activity;

import android.os.Bundle;

import com.jalletia.activity.tab.MainTabEntry;

/**
 * The main screen: the tab bar at the bottom, each tab opening its page.
 */
public class MyMainTabActivity extends MyPageTabActivity {

	final SubPageMenu.Credentials credentials;

	public MyMainTabActivity(SubPageMenu.Credentials credentials) {
		this.credentials = credentials;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
	}

	public void setTabEntries(MainTabEntry entry) {
		setupTabs(entry);
	}

}
