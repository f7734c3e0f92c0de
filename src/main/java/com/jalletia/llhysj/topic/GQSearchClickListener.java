/*
 * Starts a topic search from the search bar by opening GQTopicListActivity with the typed keyword
 * as title and the keyword's search URL as the url extra.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;

import com.jalletia.llhysj.R;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ResUtil;

class GQSearchClickListener implements MyEditText.OnSearchListener {

	final GQSearchView owner;
	private final MyEditText searchText;

	GQSearchClickListener(GQSearchView owner, MyEditText etx) {
		this.owner = owner;
		this.searchText = etx;
	}

	@Override
	public void onSearch(String key) {
		String kwd = searchText.getInput();
		Bundle b = GQTopicListActivity.createBundle(kwd);
		b.putString(ResUtil.getString(R.string.url), owner.buildSearchUrl(kwd));
		ResUtil.startActivity(owner.getContext(), GQTopicListActivity.class, b);
	}
	
}
