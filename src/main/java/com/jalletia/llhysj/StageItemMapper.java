/*
 * Maps the current cursor row to an ImageText.Item whose title and icon come from the "name" and
 * "icon" columns, while the "url" column goes into a StageImageGridView.ItemExtra attached as the
 * item's data.
 */
package com.jalletia.llhysj;

import android.database.Cursor;

import com.jalletia.llhysj.stage.StageImageGridView;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class StageItemMapper implements MyGridView.RowParser {
	
	final StageTypeActivity activity;
	
	StageItemMapper(StageTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public Object parse(Cursor cursor) {
		ImageText.Item imageText = new ImageText.Item();
		StageImageGridView.ItemExtra itemExtra = new StageImageGridView.ItemExtra();
		// The extra is attached before its url is filled in; it is the same object, so the later
		// write still reaches the item.
		imageText.data = itemExtra;
		
		imageText.title = MyDBManager.getString(cursor, "name");
		imageText.icon = MyDBManager.getBlob(cursor, "icon");
		itemExtra.url = MyDBManager.getString(cursor, "url");
		
		return imageText;
	}
	
}
