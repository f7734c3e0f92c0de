package com.jalletia.llhysj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.YKVideoTopicListActivity;

class VideoYoukuTabListener implements MyTabHost.OnTabChangeListener {
	
	final VideoTypeActivity activity;
	
	VideoYoukuTabListener(VideoTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(View view, int index, boolean clicked) {
		// The tab's view must be a YKVideoTopicListActivity.TopicListView, or the cast throws.
		// Loads when the tab is chosen, and at the start, where it is the first tab.
		if (clicked) {
			((YKVideoTopicListActivity.TopicListView) view).loadUrl(
					 "http://www.youku.com/playlist_show/id_26042781.html");
		}
	}
	
}
