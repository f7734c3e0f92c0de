/*
 * Builds one page by appending the content column of every row that the query from createBundle
 * returns, in query order; with no rows the content stays empty.
 */
package com.jalletia.topic;

import android.os.Bundle;

import com.jalletia.util.MyDBManager;

/**
 * Shows the content of the local_topic rows that a query selects, one after the other.
 */
public class LocalTopicNormalContentActivity extends TopicContentActivity {

	static final String SQL = "sql", SQL_ARGS = "sql_args";

	public static Bundle createBundle(String title, String sql, String... args) {
		Bundle bundle = createArgs(title);
		bundle.putString(SQL, sql);
		bundle.putStringArray(SQL_ARGS, args);
		return bundle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No url extra is set, so the cache key would be null#0 for every query. Turning the cache
		// off here, before onPostCreate loads the page, keeps one query's result from being shown
		// for another.
		setCacheEnabled(false);
	}

	@Override
	public ContentResult.ContentPage fetchTopic(String url, int page) {
		final ContentResult.ContentPage result = new ContentResult.ContentPage();
		result.title = getPageTitle();
		MyDBManager.query(getIntent().getStringExtra(SQL), getIntent().getStringArrayExtra(SQL_ARGS),
				cursor -> result.content += MyDBManager.getString(cursor, "content"));
		return result;
	}

}
