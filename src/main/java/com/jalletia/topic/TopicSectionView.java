/*
 * Stacks titled sections vertically: addSection appends a heading, then a MyLinearLayout that
 * places the items four per row. Each item is shown by an ImageText that styleItem may restyle,
 * and a click on it reports the item to that section's listener.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyLinearLayout;

import java.util.ArrayList;

/**
 * Sections one under the other, each a heading over a row of items.
 */
public class TopicSectionView extends LinearLayout {

	public interface OnItemClickListener {
		void onItemClick(View view, ImageText.Item item);
	}

	public TopicSectionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Where a subclass styles each item. */
	public void styleItem(ImageText view) {
	}

	public void addSection(String title, ArrayList<ImageText.Item> items, final OnItemClickListener listener) {
		TextView heading = new TextView(getContext());
		heading.setText(title);
		heading.setPadding(16, 16, 16, 8);
		addView(heading);
		MyLinearLayout row = new MyLinearLayout(getContext());
		row.setItems(items, 4, data -> {
			final ImageText.Item item = (ImageText.Item) data;
			ImageText view = new ImageText(getContext());
			view.setItem(item);
			// Runs after setItem, so a subclass receives a view already filled with the item's
			// label and icon.
			styleItem(view);
			view.setOnClickListener(v -> listener.onItemClick(v, item));
			return view;
		});
		addView(row);
	}

}
