package com.jalletia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.tab.MainTabEntry;

import java.util.ArrayList;

/**
 * The tab bar shared by a tab host and the pages its tabs open. A tab opens its activity as an
 * ordinary page that carries the tab list, so that the page shows the same bar.
 */
public class SubPageMenu {

	static final String TABS = "sub_page_tabs", INDEX = "sub_page_index";

	/** The tiles of a menu page: label, icon, the activity each opens and its arguments. */
	public static class Builder {
		final ArrayList<Object[]> items = new ArrayList<Object[]>();

		public Builder add(String label, int icon, Class<?> activity, Bundle args) {
			items.add(new Object[] { label, icon, activity, args });
			return this;
		}

		public ArrayList<Object[]> getItems() {
			return items;
		}
	}

	/** The app ids and keys of the outside SDKs, kept for them. */
	public static class Credentials {
		public String[] primary, secondary;

		public void setPrimary(String appId, String key, String secret) {
			primary = new String[] { appId, key, secret };
		}

		public void setSecondary(String appId, String key, String secret) {
			secondary = new String[] { appId, key, secret };
		}
	}

	/**
	 * Makes page join the bar of the tab or page that opened it. Call it before super.onCreate.
	 */
	public static void attach(MyPageActivity page) {
		page.tabs = page.getIntent().getParcelableArrayListExtra(TABS);
		page.tabIndex = page.getIntent().getIntExtra(INDEX, 0);
	}

	static LinearLayout createBar(final MyPageActivity page, final ArrayList<Bundle> tabs, final int current) {
		LinearLayout bar = new LinearLayout(page);
		bar.setBackgroundColor(0xFFF5F5F5);
		for (int i = 0; i < tabs.size(); ++i) {
			final int index = i;
			TextView tab = new TextView(page);
			tab.setText(tabs.get(i).getString(MainTabEntry.LABEL));
			tab.setCompoundDrawablesWithIntrinsicBounds(0, tabs.get(i).getInt(MainTabEntry.ICON), 0, 0);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 12, 0, 12);
			tab.setSelected(i == current);
			tab.setOnClickListener(v -> {
				if (index != current) {
					open(page, tabs, index);
					if (page.getIntent().hasExtra(TABS)) {
						page.finish();
					}
				}
			});
			bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return bar;
	}

	static void open(Context from, ArrayList<Bundle> tabs, int index) {
		Bundle tab = tabs.get(index);
		Intent intent = new Intent().setClassName(from, tab.getString(MainTabEntry.ACTIVITY));
		intent.putExtras(MyPageActivity.createArgs(tab.getString(MainTabEntry.LABEL)));
		if (tab.getBundle(MainTabEntry.ARGS) != null) {
			intent.putExtras(tab.getBundle(MainTabEntry.ARGS));
		}
		intent.putParcelableArrayListExtra(TABS, tabs).putExtra(INDEX, index);
		from.startActivity(intent);
	}

}
