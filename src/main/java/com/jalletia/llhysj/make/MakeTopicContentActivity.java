/*
 * Shows one web page as a single content page, with paging and caching turned off. parseContent
 * keeps only the entry-content block, strips its share widgets and prepends a stylesheet link.
 * Every link tapped inside goes through MakeUrlListener to openUrl, and start packs the title and
 * URL into the bundle this activity reads.
 */
package com.jalletia.llhysj.make;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.llhysj.R;
import com.jalletia.topic.ContentResult;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ResUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MakeTopicContentActivity
extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setPagingEnabled(false);
		setCacheEnabled(false);
		setUrlListener(new MakeUrlListener(this));
	}

	@Override
	public String filterHtml(String html)
	{
		// Raw HTML reaches parseContent untouched.
		return html;
	}

	@Override
	public ContentResult.ContentPage parseContent(String html, int page)
	throws Exception
	{
		ContentResult.ContentPage contentPage = new ContentResult.ContentPage();
		Document document = new HtmlParser(html).parse();
		contentPage.title = getPageTitle();
		Element div = document.select("div.entry-content").first();
		Elements share = div.getElementsByClass("jathisshare");
		if (share != null)
		{
			share.remove();
		}
		// The stylesheet link is placed ahead of the block's inner HTML so the extracted markup
		// keeps the page's styling.
		contentPage.content += "<link rel=\"stylesheet\" type=\"text/css\" media=\"all\" href=\"http://nnhysj.appgame.com/wp-content/themes/gamezone-nnhysj-5/style.css\" />";
		contentPage.content += div.html();
		return contentPage;
	}
	
	public static void start(Context context, String title, String url)
	{
		Bundle bundle = createBundle(title);
		bundle.putString(ResUtil.getString(R.string.url), url);
		ResUtil.startActivity(context, MakeTopicContentActivity.class, bundle);
	}
}
