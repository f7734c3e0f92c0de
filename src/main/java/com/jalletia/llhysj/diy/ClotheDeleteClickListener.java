package com.jalletia.llhysj.diy;

import android.view.View;

class ClotheDeleteClickListener implements View.OnClickListener {
	final ClotheListView listView;
	
	ClotheDeleteClickListener(ClotheListView listView) {
		this.listView = listView;
	}
	
	// The button's tag holds the line view it belongs to
	@Override
	public void onClick(View view) {
		// Once the line is removed, getItems no longer reports its text.
		listView.removeView((View) view.getTag());
	}
}
