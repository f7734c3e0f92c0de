/*
 * Dialog callback for adding a clothe line: on confirm it appends a line with the entered text to
 * the owning ClotheListView, and either way it clears the list's editDialog.
 */
package com.jalletia.llhysj.diy;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;
import com.jalletia.llhysj.diy.ClotheListView.ClotheLineView;

class ClotheAddCallback implements ClotheInputDialog.ClotheInputCallback {
	final ClotheAddClickListener parent;

	ClotheAddCallback(ClotheAddClickListener parent) {
		this.parent = parent;
	}

	// Inserts the new line before the add button
	@Override
	public void onConfirm(String value) {
		ClotheLineView line = parent.listView.createLine();
		line.setText(value);
		// Index getChildCount() - 1 keeps the add button last, which getItems and setItems rely
		// on.
		parent.listView.addView(line, parent.listView.getChildCount() - 1);
		parent.listView.editDialog = null;
	}

	@Override
	public void onCancel() {
		parent.listView.editDialog = null;
	}
}
