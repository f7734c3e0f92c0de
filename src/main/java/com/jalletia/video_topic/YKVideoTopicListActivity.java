package com.jalletia.video_topic;

import android.content.Context;
import android.widget.GridView;

import com.jalletia.topic.TopicTools;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * Holds the video list views.
 */
public class YKVideoTopicListActivity {

	/**
	 * A grid of the videos a page links to, each a cover and a title; a tap opens the video.
	 */
	public static class TopicListView extends GridView {
		final VideoTopicAdapter adapter;

		public TopicListView(Context context) {
			super(context);
			setNumColumns(2);
			adapter = new VideoTopicAdapter(context) {
				@Override
				public Object loadData(String url, int page) {
					setNoMore();
					return parseVideos(url);
				}
			};
			setAdapter(adapter);
			setOnItemClickListener((parent, view, position, id) ->
					adapter.onItemClick(position, adapter.getItem(position)));
		}

		public void loadUrl(String url) {
			adapter.load(url);
		}

		/** Every link of the page that holds an image: its title, address and cover. */
		static ArrayList<TopicTools.TopicItem> parseVideos(String url) {
			ArrayList<TopicTools.TopicItem> videos = new ArrayList<TopicTools.TopicItem>();
			for (Element link : new HtmlParser(url).parse().select("a[href]:has(img)")) {
				TopicTools.TopicItem video = new TopicTools.TopicItem();
				Element img = link.selectFirst("img");
				video.title = link.hasAttr("title") ? link.attr("title") : img.attr("alt");
				video.url = link.absUrl("href");
				video.imageUrl = TopicTools.getImage(link);
				videos.add(video);
			}
			return videos;
		}
	}

	public static class YKVideoTopicView extends TopicListView {
		public YKVideoTopicView(Context context) {
			super(context);
		}
	}

}
