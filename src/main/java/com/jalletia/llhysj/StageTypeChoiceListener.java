/*
 * Swaps the activity's filter area between two grids when a type is chosen in a TypeChoiceView, so
 * one grid fills filterContainer at a time.
 */
package com.jalletia.llhysj;

import android.view.ViewGroup.LayoutParams;

import com.jalletia.util.TypeChoiceView;

class StageTypeChoiceListener implements TypeChoiceView.OnChoiceListener {
	final StageTypeActivity activity;
	
	StageTypeChoiceListener(StageTypeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onChoice(int index, TypeChoiceView.Category type, TypeChoiceView.Item choice) {
		// Removing every child first also detaches a grid shown earlier, since adding a view that
		// still has a parent throws.
		activity.filterContainer.removeAllViews();
		// Only the exact text "事件" selects eventGrid; every other choice shows countryGrid.
		activity.filterContainer.addView(choice.text.equals("事件") ? activity.eventGrid : activity.countryGrid,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
}
