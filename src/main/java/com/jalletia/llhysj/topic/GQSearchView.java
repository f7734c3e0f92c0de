/*
 * Builds the search bar whose body is a viewport-filling scroll view holding a section view. Its
 * "工具" section has one saved-topics entry, and its "专题" section has two entries that each carry a
 * fixed list URL in their data. Searches go through GQSearchClickListener, which calls
 * buildSearchUrl. Section taps go to SavedTopicClickListener or GQTopicClickListener, and
 * GQSearchItemView reads imageSize to style each item.
 */
package com.jalletia.llhysj.topic;

import android.content.Context;
import android.widget.ScrollView;

import com.jalletia.llhysj.R;
import com.jalletia.topic.TopicSectionView;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ResUtil;
import com.jalletia.util.StringUtil;

import java.util.ArrayList;

public class GQSearchView extends MyEditText.SearchBar {

	/**
	 * Used for both width and height of every section item image.
	 */
	int imageSize = ResUtil.getDimension(R.dimen.dp80);
	
	public GQSearchView(Context context) {
		super(context);
		MyEditText text = getEditText();
		ScrollView sv = new ScrollView(getContext());
		sv.setFillViewport(true);
		setup("输入关键字进行搜索", sv, new GQSearchClickListener(this, text));
		TopicSectionView sections = new GQSearchItemView(this, getContext());
		// -1 is MATCH_PARENT for width and height, and with setFillViewport the item view fills
		// the sv view's height.
		sv.addView(sections, -1, -1);
		ArrayList<ImageText.Item> items = new ArrayList<ImageText.Item>();
		// The data is null because SavedTopicClickListener decides by title alone.
		items.add(new ImageText.Item(ResUtil.getString(R.string.my_saved), R.drawable.ic_launcher, null));
		sections.addSection("工具", items, new SavedTopicClickListener(this));
		items.clear();
		items.add(new ImageText.Item("辅助工具", R.drawable.ic_launcher, "http://gl.gao7.com/sy/nn/gj"));
		items.add(new ImageText.Item("游戏问答", R.drawable.ic_launcher, "http://gl.gao7.com/sy/nn/wd"));
		sections.addSection("专题", items, new GQTopicClickListener(this));
	}

	/**
	 * For example, keyword "abc" gives ".../sy/nn/search.do?keyword=abc" after encoding.
	 */
	String buildSearchUrl(String keyword) {
		return "http://gl.gao7.com/sy/nn/search.do?keyword=" + StringUtil.urlEncode(keyword);
	}
	
}
