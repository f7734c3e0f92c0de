/*
 * Opens the saved topic list when the tapped section item's title is accepted by
 * SavedTopicListActivity.isSavedEntry, and does nothing for any other item.
 */
package com.jalletia.llhysj.topic;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.topic.TopicSectionView;
import com.jalletia.util.ImageText;

class SavedTopicClickListener implements TopicSectionView.OnItemClickListener {

	final GQSearchView owner;
	SavedTopicClickListener(GQSearchView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(View itv, ImageText.Item data) {
		if (SavedTopicListActivity.isSavedEntry(data.title)) {
			SavedTopicListActivity.start(itv.getContext());
		}
	}

}
