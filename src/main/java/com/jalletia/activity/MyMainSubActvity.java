package com.jalletia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.SudokuView;

/**
 * A page opened by a tab of the main screen. The tab bar names it, so its title stays hidden
 * unless it asks for it.
 */
public class MyMainSubActvity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SubPageMenu.attach(this);
		super.onCreate(savedInstanceState);
		setTitleVisible(false);
	}

	/** Shows the tiles, which scroll when they don't fit. */
	protected void setSudoku(SudokuView.Builder builder) {
		ScrollView scroll = new ScrollView(this);
		scroll.addView(builder.build());
		setContentView(scroll);
	}

	protected void setShortcut(ActionBarItem item) {
		addActionItem(item);
	}

	protected void setContent(View content) {
		setContentView(content);
	}

}
