/*
 * Maps a row of the make table to a MakeItem, folding up to four material and amount column pairs
 * into one multi-line text.
 */
package com.jalletia.llhysj.make;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class MakeItemMapper implements MyGridView.CursorMapper
{
	final MakeListView listView;

	MakeItemMapper(MakeListView listView)
	{
		this.listView = listView;
	}

	@Override
	public Object mapCursor(Cursor cursor)
	{
		MakeListView.MakeItem item = new MakeListView.MakeItem();
		item.icon = MyDBManager.getInt(cursor, "icon");
		item.name = MyDBManager.getString(cursor, "name");
		item.rarity = MyDBManager.getString(cursor, "rairty");
		item.materials = "";
		for (int i = 0; i < 4; ++i)
		{
			String material = MyDBManager.getString(cursor, "material" + (i + 1));
			String count = MyDBManager.getString(cursor, "material" + (i + 1) + "_num");
			// A pair is added only when both its name and its amount are non-empty. For example,
			// material1 = A with amount 1 and an empty material2 yields the single line "A：1"
			// followed by a newline.
			if (material.length() != 0 && count.length() != 0)
			{
				item.materials += String.format("%s：%s\n", material, count);
			}
		}
		return item;
	}
}
