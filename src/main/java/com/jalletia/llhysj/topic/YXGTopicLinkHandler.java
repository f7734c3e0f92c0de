/*
 * Consumes every link tapped in a YXG article without opening anything.
 */
package com.jalletia.llhysj.topic;

import com.jalletia.util.MyWebView;

class YXGTopicLinkHandler implements MyWebView.OnLinkListener {

	final YXGTopicContentActivity activity;
	YXGTopicLinkHandler(YXGTopicContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLinkClicked(String link) {
		return true;
	}

}
