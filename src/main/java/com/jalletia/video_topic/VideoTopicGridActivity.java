/*
 * Builds a two-column grid on the adapter a subclass supplies, passes taps to the adapter's
 * onItemClick, and starts reading the list at the intent's url extra.
 */
package com.jalletia.video_topic;

import android.os.Bundle;
import android.widget.GridView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.util.ResUtil;

/**
 * A page with a grid of the topics that createAdapter reads from the url extra.
 */
public abstract class VideoTopicGridActivity extends MyPageActivity {

	public abstract VideoTopicAdapter createAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final VideoTopicAdapter adapter = createAdapter();
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener((parent, view, position, id) ->
				adapter.onItemClick(position, adapter.getItem(position)));
		setContentView(grid);
		// load runs after setAdapter, so pages that arrive later show in the grid; the extra's key
		// comes from a string resource.
		adapter.load(getIntent().getStringExtra(ResUtil.getString(R.string.url)));
	}

}
