/*
 * A list that loads query rows. load replaces items with each row mapped through the CursorMapper
 * and refreshes the adapter, which passes each row to the subclass's getView with a LayoutInflater
 * instead of a parent. It registers itself as its click listener, so a subclass supplies
 * onItemClick.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list of the rows of a query, each mapped to an item and shown by getView.
 */
public abstract class MyListView extends ListView implements AdapterView.OnItemClickListener {

	final ArrayList<Object> items = new ArrayList<Object>();

	final ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getContext(), 0, items) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return MyListView.this.getView(position, convertView, LayoutInflater.from(getContext()));
		}
	};

	public MyListView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	public abstract View getView(int position, View convertView, LayoutInflater inflater);

	protected void load(String sql, MyGridView.CursorMapper mapper) {
		items.clear();
		// mapCursor runs once per row while the cursor is open, since query closes it afterwards.
		items.addAll(MyDBManager.rows(sql, null, mapper::mapCursor));
		adapter.notifyDataSetChanged();
	}

	protected Object getData(int position) {
		return items.get(position);
	}

}
