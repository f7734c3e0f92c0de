/*
 * Loads GQ topic list pages and opens GQTopicContentActivity for a tapped entry. loadPage makes
 * each page URL by adding a 1-based page number to the base list URL, then turns every li under
 * div.s-content into a TopicItem through parseItem. It stops paging when the next-page link is
 * absent or disabled. BASE_URL is also used by GQTopicLinkHandler to complete relative detail
 * links.
 */
package com.jalletia.llhysj.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.llhysj.R;
import com.jalletia.topic.TopicTools;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ResUtil;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GQTopicListAdapter extends TopicTools {

	public static final String BASE_URL = "http://gl.gao7.com";
	
	public GQTopicListAdapter(Context context) {
		super(context);
	}

	@Override
	public void onTopicClick(AdapterView<?> adapterview, View view, int i, long l) {
		// Position i indexes the items returned by earlier loadPage calls.
		TopicItem item = (TopicItem) getItem(i);
		Bundle b = GQTopicContentActivity.createBundle(item.title);
		b.putString(ResUtil.getString(R.string.url), item.url);
		ResUtil.startActivity(getContext(), GQTopicContentActivity.class, b);
	}

	@Override
	public Object loadPage(String url, int page) {
		// Page indexes start at 0, so url ".../sy/nn/gj" with page 0 loads ".../sy/nn/gj/1".
		String pageUrl = String.format("%s/%d", url, page + 1);
		Document doc = new HtmlParser(pageUrl, true).getDocument();
		// A page without div.s-content makes first() null and throws here.
		Elements items = doc.select("div.s-content").first().select("li");
		int amount = items.size();
		ArrayList<TopicItem> result = new ArrayList<TopicItem>();
		for (int i = 0; i < amount; i++) {
			result.add(parseItem(items.get(i)));
		}
		// With no next-page link, or when it has the class disabled, this page is marked as the
		// last.
		Element next = doc.select("a:contains(下一页)").first();
		if (next == null || next.hasClass("disabled")) {
			markLastPage();			
		}
		return result;
	}
	
	/**
	 * Each item needs an "h3 > a" link, an img, at least two p elements and a time span in the
	 * first p. Otherwise a null or index exception is thrown.
	 */
	TopicItem parseItem(Element item) {
		TopicItem result = new TopicItem();
		Element a = item.select("h3 > a").first();
		// The href is relative, so the site prefix is added.
		result.url = BASE_URL + a.attr("href");
		result.title = a.text();
		result.imageUrl = item.select("img").first().attr("src");
		Elements intros = item.select("p");
		result.summary = intros.get(1).text();
		result.info = intros.first().select("span:contains(时间)").first().text();
		return result;
	}

}
