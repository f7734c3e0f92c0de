package com.jalletia.activity;

import android.os.Bundle;

/**
 * A page opened by a tab of a MyPageTabActivity; the tab names it.
 */
public class MyPageTabSubActiity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SubPageMenu.attach(this);
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
	}

}
