/*
 * Consumes every link tapped in an MF article without opening anything.
 */
package com.jalletia.llhysj.topic;

import com.jalletia.util.MyWebView;

class MFTopicLinkHandler implements MyWebView.OnLinkListener {

	final MFTopicContentActivity activity;
	MFTopicLinkHandler(MFTopicContentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onLinkClicked(String link) {
		return true;
	}

}
