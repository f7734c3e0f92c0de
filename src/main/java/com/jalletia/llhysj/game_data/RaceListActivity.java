/*
 * Shows a single LocalTopicGridView, filled for the topic type carried in the launching intent's
 * extra under the R.string.type key.
 */
package com.jalletia.llhysj.game_data;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.topic.LocalTopicNormalListActivity;
import com.jalletia.util.ResUtil;

public class RaceListActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// A missing extra yields null here, which is passed to load unchanged.
		String type = getIntent().getStringExtra(ResUtil.getString(R.string.type));
		
		LocalTopicNormalListActivity.LocalTopicGridView view = new LocalTopicNormalListActivity.LocalTopicGridView(this);
		view.load(type, 1);
		setContentView(view);
	}
}
