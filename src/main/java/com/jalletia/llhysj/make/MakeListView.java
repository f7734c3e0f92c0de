/*
 * List of craftable items. loadQuery runs an SQL string through MyListView.load with
 * MakeItemMapper, and getView shows each mapped MakeItem in a MakeItemView, reusing a recycled
 * view when one is passed in. Taps on rows do nothing.
 */
package com.jalletia.llhysj.make;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.llhysj.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.ResUtil;

public class MakeListView extends MyListView
{
	/**
	 * Display-ready values for one row; materials already holds newline-separated lines.
	 */
	public static class MakeItem
	{
		int icon;
		String name;
		String rarity;
		String materials;
	}
	
	public static class MakeItemView
	extends MyLinearLayout
	{
		ImageText iconView;
		TextView levelView;
		TextView infoView;

		public MakeItemView(Context context)
		{
			super(context);
			inflateLayout(R.layout.make_item_info);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			
			// These ids must exist in the make_item_info layout, so the lookups come after
			// inflateLayout.
			iconView = findViewById(R.id.name_and_icon);
			iconView.setLabelColor(ResUtil.getColor(R.color.white));
			
			levelView = findViewById(R.id.level);
			infoView = findViewById(R.id.info);
		}
		
		public void bind(MakeItem item)
		{
			infoView.setText(item.materials);
			levelView.setText("稀有度：" + item.rarity);
			iconView.setLabel(item.name);
			iconView.setIcon(item.icon);
		}
	}

	public MakeListView(Context context)
	{
		super(context);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
	}
	
	public void loadQuery(String sql)
	{
		super.load(sql, new MakeItemMapper(this));
	}

	@Override
	public View getView(int position, View convertView, LayoutInflater layoutInflater)
	{
		MakeItemView view;
		if (convertView == null)
		{
			view = new MakeItemView(getContext());
		}
		else
		{
			// The cast holds because this method only ever returns MakeItemView instances, so any
			// recycled view came from here.
			view = (MakeItemView) convertView;
		}
		MakeItem item = (MakeItem) getData(position);
		view.bind(item);
		return view;
	}
}
