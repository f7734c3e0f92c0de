/*
 * Shows an icon above a centred label in a vertical, centred layout. setItem fills both from an
 * Item, using its icon bytes in preference to its resource id. The setters then let callers
 * restyle the label text, image size and background.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon above its label.
 */
public class ImageText extends LinearLayout {

	/**
	 * Data for one ImageText: title is the label, icon holds encoded image bytes, and data is not
	 * read here.
	 */
	public static class Item {
		public String title;
		public int iconRes;
		public byte[] icon;
		public Object data;

		public Item() {
		}

		public Item(String title, int iconRes, Object data) {
			this.title = title;
			this.iconRes = iconRes;
			this.data = data;
		}
	}

	final ImageView imageView;
	final TextView labelView;

	public ImageText(Context context) {
		this(context, null);
	}

	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		imageView = new ImageView(context);
		labelView = new TextView(context);
		labelView.setGravity(Gravity.CENTER);
		addView(imageView);
		addView(labelView);
	}

	public void setItem(Item item) {
		setLabel(item.title);
		// The bytes take priority; without them iconRes is used, which is 0 on an Item built with
		// the no-argument constructor.
		if (item.icon != null) {
			imageView.setImageBitmap(BitmapFactory.decodeByteArray(item.icon, 0, item.icon.length));
		} else {
			setIcon(item.iconRes);
		}
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}

	public void setLabelColor(int color) {
		labelView.setTextColor(color);
	}

	public void setTextSizePx(int size) {
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	public void setIcon(int drawable) {
		imageView.setImageResource(drawable);
	}

	public void setImageSize(int width, int height) {
		imageView.setLayoutParams(new LayoutParams(width, height));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	public void setBackgroundRes(int drawable) {
		setBackgroundResource(drawable);
	}

}
