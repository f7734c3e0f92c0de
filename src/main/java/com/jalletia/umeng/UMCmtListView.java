/*
 * Shows a list of posts under a create button that stays hidden until setOnCreateClickListener
 * gives it a listener. setItems copies the posts into the list the adapter is bound to and
 * refreshes it. The adapter reuses a recycled ItemView, or makes one through createItemView
 * followed by initView, and fills it with bindData. Row taps go to onItemClicked, which subclasses
 * override.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of posts, each shown by the ItemView that createItemView makes, under an optional create
 * button.
 */
public class UMCmtListView extends LinearLayout {

	/** One row: by default who posted, then each value of the post. */
	public static class ItemView extends LinearLayout {
		TextView textView;

		public ItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setPadding(16, 16, 16, 16);
		}

		public void initView() {
			textView = new TextView(getContext());
			addView(textView);
		}

		/**
		 * Starts with the poster's name, then adds each JSON value on its own line, in the order
		 * json.keys yields them, each read as text by optString.
		 */
		public void bindData(UMCmtListLoadder.Item item) {
			StringBuilder text = new StringBuilder(item.user + "：");
			JSONObject json = item.getJson();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				text.append("\n").append(json.optString(keys.next()));
			}
			textView.setText(text);
		}
	}

	final ArrayList<UMCmtListLoadder.Item> items = new ArrayList<UMCmtListLoadder.Item>();
	final Button createButton;
	final ArrayAdapter<UMCmtListLoadder.Item> adapter = new ArrayAdapter<UMCmtListLoadder.Item>(getContext(), 0, items) {
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The cast assumes every recycled row came from createItemView. initView runs only on
			// new views, so bindData can rely on textView having been created.
			ItemView view = (ItemView) convertView;
			if (view == null) {
				view = createItemView();
				view.initView();
			}
			view.bindData(items.get(position));
			return view;
		}
	};

	public UMCmtListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		createButton = new Button(context);
		createButton.setText("我要发布");
		createButton.setVisibility(GONE);
		addView(createButton);
		ListView list = new ListView(context);
		list.setAdapter(adapter);
		list.setOnItemClickListener((parent, view, position, id) -> onItemClicked(view, items.get(position)));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public ItemView createItemView() {
		return new ItemView(getContext());
	}

	public void onItemClicked(View view, UMCmtListLoadder.Item item) {
	}

	public void setOnCreateClickListener(View.OnClickListener listener) {
		createButton.setOnClickListener(listener);
		createButton.setVisibility(VISIBLE);
	}

	/**
	 * Refills the adapter's own list instead of replacing it, because the adapter holds that list;
	 * an empty input clears every row.
	 */
	void setItems(ArrayList<UMCmtListLoadder.Item> items) {
		this.items.clear();
		this.items.addAll(items);
		adapter.notifyDataSetChanged();
	}

}
