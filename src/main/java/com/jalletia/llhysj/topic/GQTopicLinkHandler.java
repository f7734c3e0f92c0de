/*
 * Opens only links to detail pages in the content activity and consumes every other link.
 */
package com.jalletia.llhysj.topic;

import com.jalletia.util.MyWebView;

class GQTopicLinkHandler implements MyWebView.OnLinkListener {

	final GQTopicContentActivity activity;
	GQTopicLinkHandler(GQTopicContentActivity activity) {
		this.activity = activity;
	}
	
	// Only detail pages are opened, relative links get the site prefix
	@Override
	public boolean onLinkClicked(String link) {
		// matches needs the whole string, and [\d\D]* allows any trailing characters, so
		// "/sy/nn/detail/5" becomes BASE_URL + "/sy/nn/detail/5".
		if (link.matches("/sy/nn/detail[\\d\\D]*")) {
			activity.openUrl(GQTopicListAdapter.BASE_URL + link);
		} 
		if (link.matches(GQTopicListAdapter.BASE_URL + "/sy/nn/detail[\\d\\D]*")) {
			activity.openUrl(link);
		}
		// True is returned even when neither pattern matched.
		return true;
	}

}
