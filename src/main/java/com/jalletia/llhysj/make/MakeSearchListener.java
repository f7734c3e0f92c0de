package com.jalletia.llhysj.make;

import com.jalletia.util.MyEditText;

class MakeSearchListener implements MyEditText.OnSearchListener
{
	final MakeInfoActivity activity;
	
	MakeSearchListener(MakeInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onSearch(String key)
	{
		// double quotes are doubled so the key stays inside the quoted literal
		String safeKey = key == null ? null : key.replace("\"", "\"\"");
		// %% produces a literal percent, so the key matches anywhere in name. A null key becomes
		// the text null.
		String sql = String.format("select * from make where name like \"%%%s%%\"", safeKey);
		activity.listView.loadQuery(sql);
	}
}
