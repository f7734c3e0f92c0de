/*
 * Starts ClotheCombineCreateActivity for a result with request code 0 and a fixed title bundle, so
 * the new record comes back through ClotheCombineActivity.onActivityResult.
 */
package com.jalletia.llhysj.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClotheMyCombineClickListener implements View.OnClickListener {
	final ClotheCombineActivity activity;
	
	ClotheMyCombineClickListener(ClotheCombineActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Bundle bundle = ClotheCombineCreateActivity.createBundle("我的搭配");
		activity.startActivityForResult(new Intent(activity, ClotheCombineCreateActivity.class).putExtras(bundle), 0);
	}
}
