/*
 * The grid queries the local_topic rows of one type, highest id first, and maps each row to an
 * Item with its title and url.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;

/**
 * Holds the grid of local topics.
 */
public class LocalTopicNormalListActivity {

	/** The titles of the local topics of one type, newest first; a tap shows the topic. */
	public static class LocalTopicGridView extends TextViewGridView {
		String type;

		public LocalTopicGridView(Context context) {
			super(context);
		}

		public void load(String type, int columns) {
			// Kept for onGridItemClick, whose query selects rows by this type and the tapped
			// title.
			this.type = type;
			load("select * from local_topic where type = ? order by id desc", new String[] { type }, columns,
					LocalTopicGridView::toItem);
		}

		public void loadTopics(String type, int columns) {
			load(type, columns);
		}

		static Object toItem(Cursor cursor) {
			Item item = new Item();
			item.title = MyDBManager.getString(cursor, "title");
			item.url = MyDBManager.getString(cursor, "url");
			return item;
		}

		@Override
		public void onGridItemClick(View view, int position, Item item) {
			// The content page gets every row of this type with the same title, so rows that share
			// a title are shown joined on one page.
			ResUtil.startActivity(getContext(), LocalTopicNormalContentActivity.class,
					LocalTopicNormalContentActivity.createBundle(item.title,
							"select * from local_topic where type = ? and title = ?", type, item.title));
		}
	}

}
