/*
 * Paged grid of game entries scraped from a web list page. The adapter downloads a page and turns
 * each list item into a topic with an image, a title and a link. It remembers the next-page link
 * so the following load continues from there. Tapping an entry opens it in
 * YXGTopicContentActivity, and parseCover reads an entry's cover image with a fallback attribute.
 */
package com.jalletia.llhysj.game_data;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.jalletia.llhysj.R;
import com.jalletia.llhysj.topic.YXGTopicContentActivity;
import com.jalletia.topic.TopicTools;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ResUtil;
import com.jalletia.util.StringUtil;
import com.jalletia.video_topic.VideoTopicAdapter;
import com.jalletia.video_topic.VideoTopicGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PXSListActivity
extends VideoTopicGridActivity
{
	class GameListLoader
	extends VideoTopicAdapter
	{
		/**
		 * Page that loadData fetches, carried from one call to the next.
		 */
		String url;
		
		public GameListLoader(Context context)
		{
			super(context);
		}

		@Override
		public void onItemClick(int position, TopicTools.TopicItem topic)
		{
			YXGTopicContentActivity.start(getContext(), topic.title, topic.url, YXGTopicContentActivity.class);
		}

		@Override
		public void initItemView(ViewHolder holder)
		{
			int imgWidth = ResUtil.getDimen(R.dimen.dp110);
			// Height is 32/20 of the width, with the multiplication done first to keep integer
			// precision; a width of 220 px gives 220*32/20 = 352 px.
			int imgHeight = imgWidth * 32 / 20;
			holder.reset();
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidth, imgHeight);
			holder.getImageView().setLayoutParams(lp);
			
			holder.getTitleView().setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
		}

		@Override
		public Object loadData(String url, int type)
		{
			// the first page keeps the given url, later pages follow the stored one
			if (type == 0)
			{
				this.url = url;
			}
			List<TopicTools.TopicItem> list = new ArrayList<>();
			Document document = new HtmlParser(this.url).parse();
			for (Element e : document.select("ul[id=daquan_list] > li"))
			{
				TopicTools.TopicItem topic = new TopicTools.TopicItem();
				list.add(topic);
				topic.imageUrl = TopicTools.getImage(e);
				Element anchor = e.select("a").first();
				topic.title = anchor.text();
				topic.url = anchor.attr("href");
			}
			// When a link whose text contains the next-page label has an href, this.url moves on
			// to the fixed site path plus that relative href. Without such a link, setNoMore ends
			// paging after this page.
			Element next = document.select("a:contains(下一页)").first();
			if (next != null && next.hasAttr("href"))
			{
				this.url = "http://www.gamedog.cn/games/nnhysj/" + next.attr("href");
			}
			else
			{
				setNoMore();
			}
			return list;
		}
	}

	@Override
	public VideoTopicAdapter createAdapter()
	{
		return new GameListLoader(this);
	}
	
	static String parseCover(Element e)
	{
		String cover = TopicTools.getImage(e);
		// When TopicTools.getImage gives an empty value, the lz_src attribute of the first img
		// carrying one is used instead; if there is none, the original value is returned.
		if (StringUtil.isEmpty(cover))
		{
			Element img = e.select("img[lz_src]").first();
			if (img != null)
			{
				cover = img.attr("lz_src");
			}
		}
		return cover;
	}
}
