/*
 * Confirm-button handler: passes the input's current text to the dialog's callback, if one is set,
 * then dismisses the dialog.
 */
package com.jalletia.llhysj.diy;

import android.view.View;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;

class ClotheInputOkListener implements View.OnClickListener {
	final ClotheInputDialog dialog;
	
	ClotheInputOkListener(ClotheInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View view) {
		// The callback runs before dismiss.
		if (dialog.callback != null) 
			dialog.callback.onConfirm(dialog.inputView.getText().toString());
		dialog.dismiss();
	}

}
