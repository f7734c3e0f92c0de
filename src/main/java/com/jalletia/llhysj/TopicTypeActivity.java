/*
 * Builds the strategy tab screen. It has a fixed first tab holding the race list and four
 * searchable topic tabs. Each topic tab gets its own GQTopicListAdapter, wrapped in a search bar,
 * and the same adapter is given to that tab's listener, so each listener fills only its own list.
 */
package com.jalletia.llhysj;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.llhysj.topic.GQTopicListAdapter;
import com.jalletia.util.MyEditText;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.ResUtil;
import com.jalletia.util.StringUtil;

public class TopicTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		MyTabHost h = new MyTabHost(this);
		this.setContentView(h);
		
		MyTabHost.TabSpec s = new MyTabHost.TabSpec();
		s.addFirst(false, "主题", new RaceTypeActivity.RaceListView(this), null);
		
		GQTopicListAdapter gqTopicListAdapter = new GQTopicListAdapter(this);
		// A new adapter is made for each tab so that tabs never share list contents. Reusing one
		// variable is safe because each tab keeps the instance it received.
		s.add(false, "最新", createSearchView(gqTopicListAdapter), new TopicGlTabListener(this, gqTopicListAdapter));
		
		gqTopicListAdapter = new GQTopicListAdapter(this);
		s.add(false, "资讯", createSearchView(gqTopicListAdapter), new TopicZxTabListener(this, gqTopicListAdapter));
		
		gqTopicListAdapter = new GQTopicListAdapter(this);
		s.add(false, "辅助", createSearchView(gqTopicListAdapter), new TopicGjTabListener(this, gqTopicListAdapter));
		
		gqTopicListAdapter = new GQTopicListAdapter(this);
		s.add(false, "问答", createSearchView(gqTopicListAdapter), new TopicWdTabListener(this, gqTopicListAdapter));
		// The spec is added with 0 only after all five tabs are in place.
		h.addSpec(s, 0);
		
		this.setTitleVisible(true);
	}
	
	/**
	 * The topic list is passed in as a View, which shows the adapter class is a View. The submit
	 * listener gets the bar's edit text so it can read the query when the search is submitted.
	 */
	MyEditText.SearchBar createSearchView(View topicListView) {
		MyEditText.SearchBar sb = new MyEditText.SearchBar(this);
		MyEditText et = sb.build();
		sb.attach("输入关键字进行搜索", topicListView, new TopicSearchSubmitListener(this, et));
		return sb;
	}
	
	String buildSearchUrl(String query) {
		// The query is encoded with StringUtil.encode before it is appended to the address.
		return "http://gl.gao7.com/sy/nn/search.do?keyword=" + StringUtil.encode(query);
	}
	
	/**
	 * Width in pixels read from the dp80 dimension resource when the object is constructed.
	 */
	int tabWidth = ResUtil.getDimenPixels(R.dimen.dp80);

}
