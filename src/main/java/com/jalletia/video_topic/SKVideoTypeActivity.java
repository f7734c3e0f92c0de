package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;

/**
 * The videos page: the game's name as its title over the tabs that tabs() adds.
 */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {

	public abstract void tabs(MyTabHost.TabSpec spec);

	public abstract String getGameName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle(getGameName());
		setTitleVisible(true);
		MyTabHost host = new MyTabHost(this);
		MyTabHost.TabSpec spec = new MyTabHost.TabSpec();
		tabs(spec);
		host.addSpec(spec, 0);
		setContentView(host);
	}

}
