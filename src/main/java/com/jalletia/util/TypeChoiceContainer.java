/*
 * Stacks chooser rows on top of a body view that fills the rest of the height, and routes each
 * button's index back to the caller's listener together with the chosen item.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * A chooser above the content it filters. The first item is chosen at once.
 */
public class TypeChoiceContainer extends LinearLayout {

	public TypeChoiceContainer(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setChoices(final ArrayList<TypeChoiceView.Choice> choices, final TypeChoiceView.OnChoiceListener listener) {
		addChooser(new TypeChoiceView.Group(getContext(), choices, choices.size(),
				(group, i) -> listener.onChoice(i, group, choices.get(i))));
	}

	public void setTypes(final int position, final ArrayList<TypeChoiceView.TypeItem> types, int columns,
			final TypeChoiceView.OnTypeSelectedListener listener) {
		addChooser(new TypeChoiceView.Group(getContext(), types, columns,
				(group, i) -> listener.onTypeSelected(position, group, types.get(i))));
	}

	void addChooser(TypeChoiceView chooser) {
		// Index 0 puts each new chooser above any earlier ones and above the body.
		addView(chooser, 0);
		// Clicking the first button fires the listener at once, so the body is filled before any
		// tap.
		chooser.choose(0);
	}

	public void setBody(View body) {
		// Height 0 with weight 1 gives the body all the height the choosers leave.
		addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void addContent(View content) {
		setBody(content);
	}

}
