/*
 * Hands every URL the page tries to load to the activity's openUrl, and always returns true.
 */
package com.jalletia.llhysj.make;

import com.jalletia.util.MyWebView;

class MakeUrlListener
implements MyWebView.UrlListener
{
	final MakeTopicContentActivity activity;
	
	MakeUrlListener(MakeTopicContentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onUrlLoading(String url)
	{
		activity.openUrl(url);
		return true;
	}
}
