/*
 * Reads saved_topic once in onCreate into two parallel lists, titles and uris. Both are filled in
 * the same callback, so index n of each belongs to the same row. A tap parses that row's uri,
 * which Intent.toUri(0) wrote when the article was saved, back into an intent and starts it. Rows
 * saved after the list is built appear only when the page is created again.
 */
package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;

import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * 我的收藏: the saved articles, newest first; a tap opens one again.
 */
public class SavedTopicListActivity extends MyPageActivity {

	/**
	 * Matches on the title text alone, so any page titled with the my_saved string counts.
	 */
	public static boolean isSavedEntry(String title) {
		return ResUtil.getString(R.string.my_saved).equals(title);
	}

	public static void start(Context context) {
		ResUtil.startActivity(context, SavedTopicListActivity.class, createArgs(ResUtil.getString(R.string.my_saved)));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ArrayList<String> titles = new ArrayList<String>();
		final ArrayList<String> uris = new ArrayList<String>();
		MyDBManager.query("select * from saved_topic order by id desc", cursor -> {
			titles.add(MyDBManager.getString(cursor, "title"));
			uris.add(MyDBManager.getString(cursor, "uri"));
		});
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener((parent, view, position, id) -> {
			try {
				startActivity(Intent.parseUri(uris.get(position), 0));
			} catch (URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		});
		setContentView(list);
	}

}
