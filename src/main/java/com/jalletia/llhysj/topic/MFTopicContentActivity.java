/*
 * Shows one MF topic article. The title and time come from div.publicTitle, and the body is
 * div.article-conts with elements whose own text holds the promotion phrase removed. URLs go
 * through the default resolver, and links are consumed by MFTopicLinkHandler.
 */
package com.jalletia.llhysj.topic;

import android.os.Bundle;

import com.jalletia.topic.ContentResult.ContentPage;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicContentActivity extends TopicContentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLinkListener(new MFTopicLinkHandler(this));
	}

	@Override
	public String resolveUrl(String url) {
		return defaultResolveUrl(url);
	}

	@Override
	public ContentPage parseContent(String htmlSource, int index) throws Exception {
		ContentPage result = new ContentPage();
		Document doc = new HtmlParser(htmlSource, true).getDocument();
		
		Element head = doc.select("div.publicTitle").first();
		// If the h1 or time span is missing, the exception replaces the title with the default and
		// leaves the time unset.
		try {
			result.title = head.select("h1").first().text();
			result.time = head.select("span:contains(时间)").first().text();
		} catch (Exception e) {
			result.title = getDefaultTitle();
		}
		
		// A page without div.article-conts throws below, out of parseContent.
		Element article = doc.select("div.article-conts").first();
		// Drop the group promotion block from the article
		Elements promo = article.select(":containsOwn(礼包福利群)");
		if (promo != null) {
			// Removal happens in the parsed tree before html() is read, so the removed nodes are
			// absent from the content.
			promo.remove();
		}
		result.content = article.html();
		
		return result;
	}

}
