/*
 * On click, opens StageSearchActivity with a bundle that its createBundle builds from a fixed
 * title string, started from the clicked view's context.
 */
package com.jalletia.llhysj;

import android.os.Bundle;
import android.view.View;

import com.jalletia.llhysj.stage.StageSearchActivity;
import com.jalletia.util.AppUtils;

class StageSearchClickListener implements View.OnClickListener {
	
	final StageTypeActivity activity;
	
	StageSearchClickListener(StageTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		Bundle bundle = StageSearchActivity.createBundle("搜索任务");
		AppUtils.startActivity(view.getContext(), StageSearchActivity.class, bundle);
	}
	
}
