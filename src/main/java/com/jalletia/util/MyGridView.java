/*
 * A grid that loads query rows. load sets the column count, replaces items with each row mapped by
 * MyDBManager.rows, and refreshes the adapter. The adapter's getView hands each item and recycled
 * view to the subclass's createItemView. The grid registers itself as its own click listener, with
 * an empty onItemClick for subclasses to override.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.function.Function;

/**
 * A grid of the rows of a query, each mapped to an item and shown by createItemView.
 */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {

	public interface RowParser {
		Object parse(Cursor cursor);
	}

	public interface CursorMapper {
		Object mapCursor(Cursor cursor);
	}

	public interface RowMapper {
		Object mapRow(Cursor cursor);
	}

	/**
	 * The adapter is bound to this list, so load refills it in place instead of replacing it.
	 */
	protected final ArrayList<Object> items = new ArrayList<Object>();

	final ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(getContext(), 0, items) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createItemView(items.get(position), convertView);
		}
	};

	public MyGridView(Context context) {
		super(context);
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	/** The view that shows item, made anew or from the recycled convertView. */
	protected abstract View createItemView(Object item, View convertView);

	protected void load(String sql, String[] args, int columns, Function<Cursor, Object> mapper) {
		setNumColumns(columns);
		items.clear();
		items.addAll(MyDBManager.rows(sql, args, mapper));
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
