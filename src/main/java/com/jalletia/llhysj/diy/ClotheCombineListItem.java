/*
 * Row view for the combinations list: initView builds a read-only ClotheCombineInfoView with a
 * gray-border background, and bindData parses the row's JSON into a ClotheCombineData and shows
 * it.
 */
package com.jalletia.llhysj.diy;

import android.content.Context;

import com.jalletia.llhysj.R;
import com.jalletia.llhysj.diy.ClotheCombineActivity.ClotheCombineData;
import com.jalletia.llhysj.diy.ClotheCombineActivity.ClotheCombineInfoView;
import com.jalletia.llhysj.diy.ClotheCombineActivity.ClotheCombineListView;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

class ClotheCombineListItem extends UMCmtListView.ItemView {
	final ClotheCombineListView listView;
	
	ClotheCombineInfoView infoView;
	
	ClotheCombineListItem(ClotheCombineListView listView, Context ctx) {
		super(ctx);
		this.listView = listView;
	}
	
	@Override
	public void initView() {
		// Made with editable false, so its lines get no delete or edit handlers.
		infoView = new ClotheCombineInfoView(getContext(), false);
		infoView.setBackgroundRes(R.drawable.transparent_border_gray);
		addView(infoView);	
	}

	@Override
	public void bindData(UMCmtListLoadder.Item data) {
		// A fresh record for each bind keeps fields from an earlier row out of this one.
		ClotheCombineData combine = new ClotheCombineData();
		combine.parseJson(data.getJson());
		infoView.setData(combine);
	}

}
