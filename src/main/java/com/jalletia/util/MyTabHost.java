package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tabs above their contents; one content shows at a time. Choosing a tab, or showing the first tab
 * at the start, tells its listener, with clicked true, so that the tab loads what it shows.
 */
public class MyTabHost extends LinearLayout {

	public interface OnTabChangeListener {
		void onTabChanged(View content, int index, boolean clicked);
	}

	public static class TabSpec {
		final ArrayList<Object[]> tabs = new ArrayList<Object[]>();

		/** The flag is accepted for the callers that pass it. */
		public TabSpec add(boolean flag, String label, View content, OnTabChangeListener listener) {
			tabs.add(new Object[] { label, content, listener });
			return this;
		}

		public TabSpec addFirst(boolean flag, String label, View content, OnTabChangeListener listener) {
			tabs.add(0, new Object[] { label, content, listener });
			return this;
		}
	}

	final LinearLayout tabBar;
	final FrameLayout contents;

	public MyTabHost(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabBar = new LinearLayout(context);
		contents = new FrameLayout(context);
		addView(tabBar);
		addView(contents, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void addSpec(TabSpec spec, int current) {
		for (int i = 0; i < spec.tabs.size(); ++i) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText((String) spec.tabs.get(i)[0]);
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setPadding(0, 16, 0, 16);
			tab.setOnClickListener(v -> select(spec, index));
			tabBar.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			contents.addView((View) spec.tabs.get(i)[1]);
		}
		select(spec, current);
	}

	void select(TabSpec spec, int index) {
		for (int i = 0; i < spec.tabs.size(); ++i) {
			tabBar.getChildAt(i).setSelected(i == index);
			contents.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
		}
		OnTabChangeListener listener = (OnTabChangeListener) spec.tabs.get(index)[2];
		if (listener != null) {
			listener.onTabChanged(contents.getChildAt(index), index, true);
		}
	}

}
