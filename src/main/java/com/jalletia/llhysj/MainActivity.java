/*
 * Sets up the main tabbed screen. The constructor hands a credentials object to the base class,
 * and onCreate registers six tabs in order. One of them is a community feed configured with an
 * invite-code partner form, and all six are passed to setTabEntries.
 */
package com.jalletia.llhysj;

import android.os.Bundle;

import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.activity.SubPageMenu;
import com.jalletia.activity.tab.MainTabEntry;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.diy.SeekPartnerListActivity;

public class MainActivity extends MyMainTabActivity {

	public MainActivity() {
		// buildSdkCredentials must be static, because an argument to super(...) can't use the
		// instance before the base constructor finishes.
		super(buildSdkCredentials());
	}

	static SubPageMenu.Credentials buildSdkCredentials() {
		SubPageMenu.Credentials c = new SubPageMenu.Credentials();
		c.setPrimary("PRIMARY_APP_ID", "PRIMARY_KEY_1", "PRIMARY_KEY_2");
		// The primary and secondary groups each take three strings in the order shown.
		c.setSecondary("SECONDARY_APP_ID", "SECONDARY_APP_KEY", "SECONDARY_APP_SECRET");
		return c;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MainTabEntry e = new MainTabEntry();

		e.add(false, "宝典", R.drawable.tab_bar_find_selector, GameDataTypeActivity.class, null);
		e.add(false, "S通关", R.drawable.tab_bar_clothe_selector, StageTypeActivity.class, null);
		e.add(false, "攻略", R.drawable.tab_bar_guide_selector, TopicTypeActivity.class, null);
		// Only this tab is added with true as its first argument; the other five pass false.
		e.add(true, "视频", R.drawable.tab_bar_video_selector, VideoTypeActivity.class, null);
		{
			String keyword = "yao_qing_ma";
			// The partner config is built from the keyword and given two options, "邀请码" with true
			// and "我想说" with false, plus a title.
			SeekPartnerListActivity.PartnerConfig p = new SeekPartnerListActivity.PartnerConfig(keyword);
			p.options.add("邀请码", true);
			p.options.add("我想说", false);
			p.title = "邀请码填写";
			// The feed arguments are created first so that putPartnerConfig can add the partner
			// form to the same Bundle before the tab receives it.
			Bundle args = MyCommunityMainSubActivity.newArgs("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "llhysj");
			MyCommunityMainSubActivity.putPartnerConfig(args, null, null, "邀请码", p);
			e.add(false, "玩友圈", R.drawable.tab_bar_community_selector, MyCommunityMainSubActivity.class, args);
		}
		e.add(false, "说说", R.drawable.tab_bar_chat_selector, ChatActivity.class, null);
		
		// The tabs are registered only after all six entries are in place.
		setTabEntries(e);
	}

}
