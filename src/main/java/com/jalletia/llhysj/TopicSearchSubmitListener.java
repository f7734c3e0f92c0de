/*
 * On submit, reads the typed keyword and opens GQTopicListActivity titled with it, passing under
 * the url key the search address that the activity's buildSearchUrl makes from the same keyword.
 */
package com.jalletia.llhysj;

import android.os.Bundle;

import com.jalletia.llhysj.topic.GQTopicListActivity;
import com.jalletia.util.MyEditText;
import com.jalletia.util.AppUtils;

class TopicSearchSubmitListener implements MyEditText.OnSubmitListener {
	
	final TopicTypeActivity activity;
	private final MyEditText input;
	
	TopicSearchSubmitListener(TopicTypeActivity activity, MyEditText input) {
		this.activity = activity;
		this.input = input;
	}
	
	@Override
	public void onSubmit() {
		// Read once, so the title and the url always match; an empty keyword is passed on as it
		// is.
		String keyword = input.getInputText();
		
		Bundle bundle = GQTopicListActivity.createBundle(keyword);
		bundle.putString(AppUtils.getString(R.string.url), activity.buildSearchUrl(keyword));
		AppUtils.startActivity(input.getContext(), GQTopicListActivity.class, bundle);
	}
	
}
