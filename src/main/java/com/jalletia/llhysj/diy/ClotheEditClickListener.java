/*
 * Click handler on a line's text: opens an input dialog filled in with that text and wired to a
 * ClotheEditCallback for the same view.
 */
package com.jalletia.llhysj.diy;

import android.view.View;
import android.widget.TextView;

import com.jalletia.llhysj.diy.ClotheListView.ClotheInputDialog;

class ClotheEditClickListener implements View.OnClickListener {

	final ClotheListView listView;
	
	ClotheEditClickListener(ClotheListView listView) {
		this.listView = listView;
	}
	
	@Override
	public void onClick(View view) {
		listView.editDialog = new ClotheInputDialog(
				new ClotheEditCallback(this, view));
		// Set before show, because the dialog copies this text into its input only in onCreate.
		listView.editDialog.setInputText(((TextView) view).getText().toString());
		listView.editDialog.show();
	}
	
}
