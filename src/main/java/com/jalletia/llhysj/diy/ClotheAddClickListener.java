/*
 * Add-button click handler: opens a fresh input dialog wired to a ClotheAddCallback and keeps it
 * in the list's editDialog until that callback clears it.
 */
package com.jalletia.llhysj.diy;

import android.view.View;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;

class ClotheAddClickListener implements View.OnClickListener {
	final ClotheListView listView;
	
	ClotheAddClickListener(ClotheListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View view) {
		listView.editDialog = new ClotheInputDialog(
				new ClotheAddCallback(this));
		listView.editDialog.show();
	}
	
}
