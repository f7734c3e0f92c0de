package com.jalletia.topic;

import com.jalletia.util.MyDBManager;

public class ContentResult {

	/** One article: its title, time and html body. */
	public static class ContentPage {
		public String title;
		public String time;
		public String content = "";

		/** The local_topic row with this id; an empty page when there is none. */
		public static ContentPage loadById(int id) {
			return load("select * from local_topic where id = ?", String.valueOf(id), "");
		}

		/** The local_topic row stored under this url; title stands when the row has none. */
		public static ContentPage loadByUrl(String url, String title) {
			return load("select * from local_topic where url = ?", url, title);
		}

		static ContentPage load(String sql, String arg, String title) {
			final ContentPage page = new ContentPage();
			page.title = title;
			MyDBManager.query(sql, new String[] { arg }, cursor -> {
				String stored = MyDBManager.getString(cursor, "title");
				page.title = stored.length() != 0 ? stored : page.title;
				page.content = MyDBManager.getString(cursor, "content");
			});
			return page;
		}
	}

}
