/*
 * Builds one race row per data object, using the list view's context.
 */
package com.jalletia.llhysj;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

class RaceItemViewFactory implements MyLinearLayout.ItemViewFactory {

	RaceItemViewFactory(RaceTypeActivity.RaceListView listView) {
		this.listView = listView;
	}
	
	final RaceTypeActivity.RaceListView listView;
	
	@Override
	public View createView(Object data) {
		RaceTypeActivity.RaceItemView itemView = new RaceTypeActivity.RaceItemView(listView.getContext());
		// The cast requires every item passed to setItems to be a RaceItemData, otherwise a
		// ClassCastException is thrown.
		itemView.bind((RaceTypeActivity.RaceItemData) data);
		return itemView;
	}
	
}
