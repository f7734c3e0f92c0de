package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ResUtil;

import java.util.ArrayList;

/**
 * A page: a title bar with the page's title and action items, the content, and, when the page
 * belongs to a tab, the tab bar.
 */
public class MyPageActivity extends Activity {

	public static final String TITLE = "title";

	ArrayList<Bundle> tabs;
	int tabIndex;
	LinearLayout frame;
	LinearLayout titleBar;
	TextView titleView;

	public static Bundle createArgs(String title) {
		Bundle args = new Bundle();
		args.putString(TITLE, title);
		return args;
	}

	public static Bundle createBundle(String title) {
		return createArgs(title);
	}

	public static Bundle createPageArgs(String title) {
		return createArgs(title);
	}

	public static Bundle createTitleArgs(String title) {
		return createArgs(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		frame = new LinearLayout(this);
		frame.setOrientation(LinearLayout.VERTICAL);
		titleBar = new LinearLayout(this);
		titleBar.setGravity(Gravity.CENTER_VERTICAL);
		titleBar.setBackgroundColor(0xFFE91E63);
		titleView = new TextView(this);
		titleView.setText(getPageTitle());
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(18);
		titleView.setPadding(24, 16, 24, 16);
		titleBar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		frame.addView(titleBar);
		frame.addView(new View(this), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		if (tabs != null) {
			showTabs(tabs, tabIndex);
		}
		super.setContentView(frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ResUtil.setCurrentActivity(this);
	}

	/** Puts view below the title bar, in place of the content there was. */
	@Override
	public void setContentView(View view) {
		frame.removeViewAt(1);
		frame.addView(view, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Hands this page's tabs on, so that a page it opens can join its bar (SubPageMenu.attach). */
	@Override
	public void startActivity(Intent intent, Bundle options) {
		if (tabs != null && !intent.hasExtra(SubPageMenu.TABS)) {
			intent.putParcelableArrayListExtra(SubPageMenu.TABS, tabs).putExtra(SubPageMenu.INDEX, tabIndex);
		}
		super.startActivity(intent, options);
	}

	void showTabs(ArrayList<Bundle> tabs, int current) {
		this.tabs = tabs;
		frame.addView(SubPageMenu.createBar(this, tabs, current));
	}

	public String getPageTitle() {
		String title = getIntent().getStringExtra(TITLE);
		return title == null ? "" : title;
	}

	public void setPageTitle(String title) {
		titleView.setText(title);
	}

	protected void setTitleVisible(boolean visible) {
		titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	protected void addActionItem(ActionBarItem item) {
		titleBar.addView(item);
	}

	/** Shows content under a search bar whose text, as it changes, goes to listener. */
	protected void setSearchContent(View content, String hint, MyEditText.OnTextChangeListener listener) {
		MyEditText.SearchBar bar = new MyEditText.SearchBar(this);
		bar.attach(hint, content, null);
		bar.build().setOnTextChangeListener(listener);
		setContentView(bar);
	}

}
