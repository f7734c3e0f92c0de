/*
 * Lays out each Item's title as a centered TextView, reusing convertView when one is given. A tap
 * runs onItemClick(AdapterView…), then onItemClicked, then onItemClick(View, int, Item), then
 * onGridItemClick, which is empty. A subclass that overrides any one of the three hooks takes the
 * tap there, and if it doesn't call super, the later hooks are cut off.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyGridView;

/**
 * A grid of titles. A tap reaches whichever of the three click hooks a subclass overrides.
 */
public class TextViewGridView extends MyGridView {

	public static class Item {
		public String title;
		public String url;
	}

	public TextViewGridView(Context context) {
		super(context);
	}

	/**
	 * These overloads run sql with null as its arguments.
	 */
	public void load(String sql, int columns, MyGridView.RowParser parser) {
		load(sql, null, columns, parser::parse);
	}

	public void load(String sql, int columns, MyGridView.CursorMapper mapper) {
		load(sql, null, columns, mapper::mapCursor);
	}

	protected void loadData(String sql, int columns, MyGridView.RowMapper mapper) {
		load(sql, null, columns, mapper::mapRow);
	}

	@Override
	protected View createItemView(Object item, View convertView) {
		TextView view = convertView == null ? new TextView(getContext()) : (TextView) convertView;
		view.setText(((Item) item).title);
		view.setGravity(Gravity.CENTER);
		view.setPadding(8, 24, 8, 24);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// items must hold Item objects, or this cast fails.
		onItemClicked(view, position, (Item) items.get(position));
	}

	public void onItemClicked(View view, int position, Item item) {
		onItemClick(view, position, item);
	}

	public void onItemClick(View view, int position, Item item) {
		onGridItemClick(view, position, item);
	}

	public void onGridItemClick(View view, int position, Item item) {
	}

}
