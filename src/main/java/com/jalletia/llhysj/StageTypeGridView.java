/*
 * A text grid for stage entries whose click opens one of two screens, chosen by whether the tapped
 * item has a url.
 */
package com.jalletia.llhysj;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.llhysj.stage.StageContentActivity;
import com.jalletia.llhysj.stage.StageSubEventListActivity;
import com.jalletia.util.AppUtils;

class StageTypeGridView extends TextViewGridView {
	
	final StageTypeActivity activity;
	
	StageTypeGridView(StageTypeActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
	}
	
	@Override
	public void onItemClicked(View view, int position, TextViewGridView.Item item) {
		// An empty url marks an entry with sub-events, whose title serves as both the screen title
		// and the id extra; otherwise the content page for the url opens. url must not be null.
		if (item.url.length() == 0) {
			Bundle bundle = StageSubEventListActivity.createBundle(item.title);
			bundle.putString(AppUtils.getString(R.string.id), item.title);
			AppUtils.startActivity(getContext(), StageSubEventListActivity.class, bundle);
		} else
			StageContentActivity.open(getContext(), item.title, item.url, false);
	}
}
