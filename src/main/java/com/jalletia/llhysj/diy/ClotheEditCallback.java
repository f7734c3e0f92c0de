/*
 * Dialog callback for editing an existing clothe line: on confirm it writes the new text into the
 * tapped view, and on either outcome it clears the list's editDialog.
 */
package com.jalletia.llhysj.diy;

import android.view.View;
import android.widget.TextView;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;

class ClotheEditCallback implements ClotheInputDialog.ClotheInputCallback {
	final ClotheEditClickListener owner;
	private final View view;

	ClotheEditCallback(ClotheEditClickListener owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onConfirm(String value) {
		((TextView) view).setText(value);
		owner.listView.editDialog = null;
	}

	@Override
	public void onCancel() {
		owner.listView.editDialog = null;
	}
}
