/*
 * Shows a paged GQ topic list from the url extra, loading it through GQTopicListAdapter, which is
 * also the content view.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.util.ResUtil;

public class GQTopicListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity must be started with extras holding the url key, as both GQ click listeners
		// do, or this throws.
		String url = getIntent().getExtras().
				getString(ResUtil.getString(R.string.url));
		
		GQTopicListAdapter adapter = new GQTopicListAdapter(this);
		adapter.loadUrl(url);
		
		setContentView(adapter);
	}

}
