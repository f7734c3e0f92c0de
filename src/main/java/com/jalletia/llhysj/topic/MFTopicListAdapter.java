/*
 * Loads MF topic list pages by following each page's next-page link instead of building page URLs.
 * curUrl carries that link from one loadPage call to the next, so pages must be requested in order
 * starting at 0. Every li under ul.ty-mainList becomes a TopicItem through parseItem, and a tap
 * opens MFTopicContentActivity.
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

public class MFTopicListAdapter extends TopicTools {

	public static final String BASE_URL = "http://nnhysj.mofang.com";
	
	public MFTopicListAdapter(Context context) {
		super(context);
	}
	
	@Override
	public void onTopicClick(AdapterView<?> adapterview, View view, int i, long l) {
		TopicItem item = (TopicItem) getItem(i);
		Bundle b = MFTopicContentActivity.createBundle(item.title);
		b.putString(ResUtil.getString(R.string.url), item.url);
		ResUtil.startActivity(getContext(), MFTopicContentActivity.class, b);
	}

	/**
	 * Holds the URL of the next page to load. It is set by page 0 and then by each page's next
	 * link.
	 */
	String curUrl;
	// Pages are followed through the "next page" link
	@Override
	public Object loadPage(String url, int page) {
		// Any page number other than 0 is ignored, and curUrl is read instead.
		if (page == 0) {
			curUrl = url;
		}
		Document doc = new HtmlParser(curUrl, true).getDocument();
		Elements items = doc.select("ul.ty-mainList")
				.first().select("li");
		int amount = items.size();
		ArrayList<TopicItem> result = new ArrayList<TopicItem>();
		for (int i = 0; i < amount; i++) {
			result.add(parseItem(items.get(i)));
		}
		Element next = doc.select("a:contains(下一页)").first();
		if (next != null && next.hasAttr("href")) {
			// The href is stored as written, with no BASE_URL prefix added.
			curUrl = next.attr("href");
		} else {
			markLastPage();
		}
		return result;
	}
	
	TopicItem parseItem(Element item) {
		TopicItem result = new TopicItem();
		Element link = item.select("h2 > a").first();
		// The href is used as given, unlike the GQ list, which adds its site prefix.
		result.url = link.attr("href");
		result.title = link.text();
		result.imageUrl = item.select("img").first().attr("src");
		result.summary = item.select("p").get(0).text();
		try {
			Elements spans = item.select("span");
			// The two span texts are joined by an ideographic space. With fewer than two spans the
			// exception is swallowed and info keeps its previous value.
			result.info = String.format("%s　%s", spans.get(0).text(), spans.get(1).text());
		} catch (Exception e) {
		}
		return result;
	}

}
