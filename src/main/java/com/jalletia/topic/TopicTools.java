package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalletia.video_topic.VideoTopicAdapter;

import org.jsoup.nodes.Element;

/**
 * A list of topics read page by page from a site: loadPage reads one page, and the next page is
 * read when the last row shows, until markLastPage.
 */
public abstract class TopicTools extends ListView {

	public static class TopicItem {
		public String title;
		public String url;
		public String imageUrl;
		public String summary;
		public String info;
	}

	final VideoTopicAdapter adapter;

	public TopicTools(Context context) {
		super(context);
		adapter = new VideoTopicAdapter(context) {
			@Override
			public Object loadData(String url, int page) {
				return loadPage(url, page);
			}
		};
		setAdapter(adapter);
		setOnItemClickListener(this::onTopicClick);
	}

	/** The src of the element's first image, made absolute; "" when it has none. */
	public static String getImage(Element element) {
		Element img = element.selectFirst("img[src]");
		return img == null ? "" : img.absUrl("src");
	}

	public abstract void onTopicClick(AdapterView<?> parent, View view, int position, long id);

	/** The items of page (0 is the first) of the list at url. */
	public abstract Object loadPage(String url, int page);

	protected void markLastPage() {
		adapter.setNoMore();
	}

	public void loadUrl(String url) {
		adapter.load(url);
	}

	public Object getItem(int position) {
		return adapter.getItem(position);
	}

}
