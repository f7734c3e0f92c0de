package com.jalletia.video_topic;

import android.content.Context;

/**
 * Holds the playlist view; it lists videos as YKVideoTopicListActivity's does.
 */
public class SKZhuanJiVideoTopicListActivity extends YKVideoTopicListActivity {

	public static class SKZhuanJiVideoTopicView extends TopicListView {
		public SKZhuanJiVideoTopicView(Context context) {
			super(context);
		}
	}

}
