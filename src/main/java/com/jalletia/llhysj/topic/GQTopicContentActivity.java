/*
 * Shows one GQ topic article. parseContent takes the title and time from div.info-main and the
 * body from div.info-main-c, and drops everything from the summary marker onward. URLs are used as
 * given, and link taps go to GQTopicLinkHandler.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;

import com.jalletia.topic.ContentResult.ContentPage;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtil;

import org.jsoup.nodes.Element;

public class GQTopicContentActivity extends TopicContentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLinkListener(new GQTopicLinkHandler(this));
	}

	@Override
	public String resolveUrl(String url) {
		return url;
	}

	@Override
	public ContentPage parseContent(String htmlSource, int index) throws Exception {
		ContentPage result = new ContentPage();
		Element head = new HtmlParser(htmlSource, true)
				.getDocument()
				.select("div.info-main")
				.first();
		
		// A missing h1 or time span makes first() return null and text() throw. The title then
		// falls back to the default even if it had been read, and the time stays unset.
		try {
			result.title = head.select("h1").first().text();
			result.time = head.select("div.info-main-t > span")
					.select(":contains(时间)")
					.first().text();
		} catch (Exception e) {
			result.title = getDefaultTitle();
		}
		
		// This is outside the try, so a page without div.info-main or div.info-main-c throws out
		// of parseContent.
		result.content = head.select("div.info-main-c")
				.first()
				.html();

		// Cut off the closing summary text
		if (result.content.contains("以上就是")) {
			result.content = StringUtil.cutBefore(result.content, "以上就是");
		}
		return result;
	}
	
}
