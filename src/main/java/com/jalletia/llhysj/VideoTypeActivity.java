package com.jalletia.llhysj;

import com.jalletia.util.MyTabHost;
import com.jalletia.util.ResUtil;
import com.jalletia.video_topic.SKVideoTypeActivity;
import com.jalletia.video_topic.SKZhuanJiVideoTopicListActivity;
import com.jalletia.video_topic.YKVideoTopicListActivity;

/**
 * Adds two video tabs, each with a view and its own listener, to the base video screen, and
 * supplies the game name from a string resource.
 */
public class VideoTypeActivity extends SKVideoTypeActivity {

	@Override
	public void tabs(MyTabHost.TabSpec s) {
		s.add(false, "S通关", new YKVideoTopicListActivity.YKVideoTopicView(this), new VideoYoukuTabListener(this));
		s.add(false, "其它", new SKZhuanJiVideoTopicListActivity.SKZhuanJiVideoTopicView(this), new VideoSokuTabListener(this));
	}
	
	@Override
	public String getGameName() {
		return ResUtil.getString(R.string.game_name);
	}

}
