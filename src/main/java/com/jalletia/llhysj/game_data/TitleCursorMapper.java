/*
 * Turns each cursor row into a TextViewGridView item that holds only the title column, feeding the
 * picture-type grid. The activity reference is stored, but mapping reads the cursor alone.
 */
package com.jalletia.llhysj.game_data;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class TitleCursorMapper
implements MyGridView.CursorMapper
{
	final JoyPicTypeGridView activity;
	
	TitleCursorMapper(JoyPicTypeGridView activity)
	{
		this.activity = activity;
	}

	@Override
	public Object mapCursor(Cursor cursor)
	{
		TextViewGridView.Item info = new TextViewGridView.Item();
		info.title = MyDBManager.getString(cursor, "title");
		return info;
	}
}
