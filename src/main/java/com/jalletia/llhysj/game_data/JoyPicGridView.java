/*
 * Grid of picture-topic titles that picks where a tap goes by the tapped title. Two fixed titles
 * open web pages: one opens a remote topic list, the other opens a single-page content view. Every
 * other title opens local topic content, selected from the local_topic table by both type and
 * title.
 */
package com.jalletia.llhysj.game_data;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.llhysj.R;
import com.jalletia.llhysj.make.MakeTopicContentActivity;
import com.jalletia.llhysj.topic.MFTopicLueListActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;

class JoyPicGridView
extends TextViewGridView
{
	final JoyPicTypeGridView owner;
	
	JoyPicGridView(JoyPicTypeGridView owner, Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	public void onItemClick(View view, int position, TextViewGridView.Item info)
	{
		// Exact string matches on the item's title choose the destination; the titles come from
		// the title column, as mapped by TitleCursorMapper.
		if (info.title.equals("拟人搭配"))
		{
			Bundle bundle = MFTopicLueListActivity.createBundle(info.title);
			bundle.putString(ResUtil.getString(R.string.url), "http://nnhysj.mofang.com/list_9930_1.html");
			ResUtil.startActivity(getContext(), MFTopicLueListActivity.class, bundle);
		}
		else if (info.title.equals("服装真人秀"))
		{
			MakeTopicContentActivity.start(getContext(), info.title, "http://nnhysj.appgame.com/fzdp");
		}
		else
		{
			// Both the fixed type and the tapped title pass through MyDBManager.quote before being
			// formatted into the query that the content activity receives.
			Bundle bundle = LocalTopicNormalContentActivity.createBundle(
					info.title, 
					String.format("select * from local_topic where type = %s and title = %s", 
							MyDBManager.quote("美图"),
							MyDBManager.quote(info.title)));
			ResUtil.startActivity(getContext(), LocalTopicNormalContentActivity.class, bundle);
		}
	}
}
