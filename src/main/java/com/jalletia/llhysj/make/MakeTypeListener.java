/*
 * Reloads the activity's item list with every make row whose type equals the chosen category's
 * text, quoted through MyDBManager.quote. Only the item's text decides the query.
 */
package com.jalletia.llhysj.make;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.TypeChoiceView;

class MakeTypeListener
implements TypeChoiceView.OnTypeSelectedListener
{
	final MakeInfoActivity activity;
	
	MakeTypeListener(MakeInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onTypeSelected(int containerPosition, TypeChoiceView.Group groupView, TypeChoiceView.TypeItem info)
	{
		String sql = "select * from make where type = " + MyDBManager.quote(info.text);
		activity.listView.loadQuery(sql);
	}
}
