/*
 * When its tab is clicked, loads a fixed playlist search address into the tab's view.
 */
package com.jalletia.llhysj;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;

class VideoSokuTabListener implements MyTabHost.OnTabChangeListener {
		
		final VideoTypeActivity activity;
		
		VideoSokuTabListener(VideoTypeActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public void onTabChanged(View view, int index, boolean clicked) {
			// The view must be a SKZhuanJiVideoTopicListActivity.TopicListView or the cast throws;
			// changes that are not clicks load nothing.
			if (clicked) {
				((SKZhuanJiVideoTopicListActivity.TopicListView) view).loadUrl(
						"http://www.soku.com/search_playlistdetail?q=%E6%9A%96%E6%9A%96%E7%8E%AF%E6%B8%B8%E4%B8%96%E7%95%8C&fi=FMTc2NTE3Mjk4OA==&fs=0&mr=");
			}
		}
		
	}
