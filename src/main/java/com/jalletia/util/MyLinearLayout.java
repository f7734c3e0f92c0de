package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class MyLinearLayout extends LinearLayout {

	public interface ItemViewFactory {
		View createView(Object data);
	}

	public MyLinearLayout(Context context) {
		super(context);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Inflates the layout into this view. */
	public void inflateLayout(int layout) {
		LayoutInflater.from(getContext()).inflate(layout, this, true);
	}

	public void setLayoutRes(int layout) {
		inflateLayout(layout);
	}

	/** One view per item, one under the other. */
	public void setItems(List<?> items, ItemViewFactory factory) {
		setItems(items, 1, factory);
	}

	/** One view per item, in rows of the given number of columns. */
	public void setItems(List<?> items, int columns, ItemViewFactory factory) {
		removeAllViews();
		setOrientation(VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); ++i) {
			if (i % columns == 0) {
				row = new LinearLayout(getContext());
				row.setWeightSum(columns);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			row.addView(factory.createView(items.get(i)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

}
