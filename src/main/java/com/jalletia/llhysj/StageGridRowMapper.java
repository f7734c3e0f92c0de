/*
 * Maps the current cursor row to a TextViewGridView.Item for a MyGridView, taking the title from
 * the "name" column and the url from the "url" column.
 */
package com.jalletia.llhysj;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class StageGridRowMapper implements MyGridView.RowParser {
	final StageTypeActivity activity;
	
	StageGridRowMapper(StageTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object parse(Cursor cursor) {
		TextViewGridView.Item obj = new TextViewGridView.Item();
		obj.title = MyDBManager.getString(cursor, "name");
		obj.url = MyDBManager.getString(cursor, "url");
		return obj;
	}
}
