package com.jalletia.llhysj.diy;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtils;

/**
 * Opens the create screen for a new combination, with a fixed title.
 */
class ClotheMyCombineClickListener implements View.OnClickListener {
	final ClotheCombineActivity activity;
	
	ClotheMyCombineClickListener(ClotheCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = ClotheCombineCreateActivity.createBundle("我的搭配");
		AppUtils.startActivity(activity, ClotheCombineCreateActivity.class, bundle);
	}
}
