/*
 * Shows one YXG topic article. The title, time and body all come from within div.newstextleft,
 * URLs go through the default resolver, and links are consumed by YXGTopicLinkHandler.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;

import com.jalletia.topic.ContentResult.ContentPage;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Element;

public class YXGTopicContentActivity extends TopicContentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLinkListener(new YXGTopicLinkHandler(this));
	}

	@Override
	public String resolveUrl(String url) {
		return defaultResolveUrl(url);
	}

	@Override
	public ContentPage parseContent(String htmlSource, int index) throws Exception {
		ContentPage result = new ContentPage();
		Element head = new HtmlParser(htmlSource, true)
				.getDocument().select("div.newstextleft").first();
		// A missing h1 or time span sets the default title and leaves the time unset.
		try {
			result.title = head.select("h1").first().text();
			result.time = head.select("div.newsa > span").first().text();
		} catch (Exception e) {
			result.title = getDefaultTitle();
		}
		
		// This is outside the try, so a page without div.news_neirong throws.
		result.content = head.select("div.news_neirong").first().html();

		return result;
	}
	
}
