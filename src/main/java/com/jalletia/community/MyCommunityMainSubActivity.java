package com.jalletia.community;

import android.app.Activity;
import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.ResUtil;

/**
 * The community feed: the posts of one topic, newest first, and a box to post. With a partner
 * config, a title-bar entry opens its partner list.
 */
public class MyCommunityMainSubActivity extends MyMainSubActvity {

	static final String FIND_TYPE = "feed_find_type", TOPIC = "feed_topic", PARTNER = "partner_config",
			PARTNER_LABEL = "partner_label", PARTNER_ACTIVITY = "partner_activity", PARTNER_ARGS = "partner_args";

	public static Bundle newArgs(String title, MyCommunityFeedListLoader.FeedFindType type, String topic) {
		Bundle args = createArgs(title);
		args.putSerializable(FIND_TYPE, type);
		args.putString(TOPIC, topic);
		return args;
	}

	/**
	 * Adds the entry label, which opens the partner list of config: in activity, or
	 * SeekPartnerListActivity when it is null, with extras besides.
	 */
	public static void putPartnerConfig(Bundle args, Class<? extends Activity> activity, Bundle extras,
			String label, SeekPartnerListActivity.PartnerConfig config) {
		args.putSerializable(PARTNER, config);
		args.putString(PARTNER_LABEL, label);
		args.putSerializable(PARTNER_ACTIVITY, activity == null ? SeekPartnerListActivity.class : activity);
		args.putBundle(PARTNER_ARGS, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleVisible(true);
		final Bundle args = getIntent().getExtras();
		UMCmtListLoadder loader = new UMCmtListLoadder(this);
		loader.init(new UMCmtListView(this), args.getString(TOPIC), null);
		loader.addInputBox("分享点什么");
		setContentView(loader);
		if (args.containsKey(PARTNER)) {
			ActionBarItem partner = ActionBarItem.create(this, args.getString(PARTNER_LABEL));
			partner.setOnClickListener(v -> {
				Bundle extras = SeekPartnerListActivity.createArgs(
						(SeekPartnerListActivity.PartnerConfig) args.getSerializable(PARTNER));
				if (args.getBundle(PARTNER_ARGS) != null) {
					extras.putAll(args.getBundle(PARTNER_ARGS));
				}
				ResUtil.startActivity(this, (Class<?>) args.getSerializable(PARTNER_ACTIVITY), extras);
			});
			addActionItem(partner);
		}
	}

}
