/*
 * Tab listener that points the shared GQTopicListAdapter at one fixed topic-list address when its
 * tab is clicked; tab changes that are not clicks leave the list as it is.
 */
package com.jalletia.llhysj;

import android.view.View;

import com.jalletia.llhysj.topic.GQTopicListAdapter;
import com.jalletia.util.MyTabHost;

class TopicGjTabListener implements MyTabHost.OnTabChangeListener {
	
	final TopicTypeActivity activity;
	private final GQTopicListAdapter topic;
	
	TopicGjTabListener(TopicTypeActivity activity, GQTopicListAdapter topic) {
		this.activity = activity;
		this.topic = topic;
	}
	
	@Override
	public void onTabChanged(View view, int index, boolean clicked) {
		if (clicked) {
			topic.loadUrl("http://gl.gao7.com/sy/nn/gj");
		}
	}
	
}
