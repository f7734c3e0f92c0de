/*
 * Opens GQTopicListActivity for a tapped topic section item, using the item's title as the page
 * title.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;
import android.view.View;

import com.jalletia.llhysj.R;
import com.jalletia.topic.TopicSectionView;
import com.jalletia.util.ImageText;
import com.jalletia.util.ResUtil;

class GQTopicClickListener implements TopicSectionView.OnItemClickListener {

	final GQSearchView owner;
	GQTopicClickListener(GQSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(View itv, ImageText.Item data) {
		Bundle b = GQTopicListActivity.createBundle(data.title);
		// data.data must be a String URL, as the "专题" items in GQSearchView set it; other types
		// fail the cast.
		b.putString(ResUtil.getString(R.string.url), (String) data.data);
		ResUtil.startActivity(itv.getContext(), GQTopicListActivity.class, b);
	}

}
