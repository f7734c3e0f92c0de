package com.jalletia.util;

import android.content.Context;
import android.view.View;

/**
 * A grid of icons with labels, one per row of a query.
 */
public class ImageTextGridView extends MyGridView {

	public ImageTextGridView(Context context) {
		super(context);
	}

	public void load(String sql, int columns, MyGridView.RowParser parser) {
		load(sql, null, columns, parser::parse);
	}

	/** Scales a size made for a screen 360dp wide to this screen's width. */
	protected int scaleSize(int size) {
		android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
		return Math.round(size * metrics.widthPixels / metrics.density / 360);
	}

	/** Where a subclass sizes each item's image. */
	public void applyImageSize(ImageText imageText) {
	}

	@Override
	protected View createItemView(Object item, View convertView) {
		ImageText view = convertView == null ? new ImageText(getContext()) : (ImageText) convertView;
		applyImageSize(view);
		view.setItem((ImageText.Item) item);
		return view;
	}

}
