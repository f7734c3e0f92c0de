package com.jalletia.llhysj.diy;

import android.view.View;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;

class ClotheInputCancelListener implements View.OnClickListener {
	final ClotheInputDialog dialog;
	
	ClotheInputCancelListener(ClotheInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		// The callback learns of the cancel, so that it can let go of the dialog.
		if (dialog.callback != null) 
			dialog.callback.onCancel();
		dialog.dismiss();
	}

}
