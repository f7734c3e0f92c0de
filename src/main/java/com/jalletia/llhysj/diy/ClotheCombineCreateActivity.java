/*
 * Screen for creating one combination: an editable ClotheCombineInfoView is its body, any key
 * event marks the form modified, and submit passes on the entered record unless it has no clothe
 * lines.
 */
package com.jalletia.llhysj.diy;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.llhysj.diy.ClotheCombineActivity.ClotheCombineData;
import com.jalletia.llhysj.diy.ClotheCombineActivity.ClotheCombineInfoView;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.ToastUtil;

public class ClotheCombineCreateActivity extends MyUMCmtShareCreateActivity {

	TypeChoiceView typeChoice;
	ClotheCombineInfoView infoView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		infoView = new ClotheCombineInfoView(this, true);
		setBody(infoView);
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Marked before dispatch, so even keys that change nothing count as a change.
		setModified(true);
		return super.dispatchKeyEvent(event);
	}
	
	ClotheCombineData getCombineData() {
		return infoView.getData();
	}

	@Override
	public void onSubmit() {
		ClotheCombineData data = getCombineData();
		// For example, a filled score and info with no lines shows the toast and submits nothing.
		if (data.getClotheCount() == 0) {
			ToastUtil.show(this, "搭配内容不能为空");
		} else {
			submit(data);
		}
	}

}
