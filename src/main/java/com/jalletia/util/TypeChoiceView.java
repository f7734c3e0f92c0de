package com.jalletia.util;

import android.content.Context;
import android.widget.Button;

import com.jalletia.llhysj.R;

import java.util.ArrayList;
import java.util.function.ObjIntConsumer;

/**
 * A group of buttons, one per item, of which one is chosen at a time.
 */
public class TypeChoiceView extends MyLinearLayout {

	/** The group a choice was made in, as choice listeners see it. */
	public static class Category extends TypeChoiceView {
		Category(Context context, ArrayList<? extends Item> items, int columns, ObjIntConsumer<Group> chosen) {
			super(context, items, columns, chosen);
		}
	}

	/** The group a type was chosen in, as type listeners see it; the view that is made. */
	public static class Group extends Category {
		public Group(Context context, ArrayList<? extends Item> items, int columns, ObjIntConsumer<Group> chosen) {
			super(context, items, columns, chosen);
		}
	}

	public static class Item {
		public String text;
		public Object value;

		public Item(String text, Object value) {
			this.text = text;
			this.value = value;
		}
	}

	public static class Choice extends Item {
		public Choice(String label, String value) {
			super(label, value);
		}
	}

	public static class TypeItem extends Item {
		public TypeItem(String name, Object value) {
			super(name, value);
		}
	}

	public interface OnChoiceListener {
		void onChoice(int index, Category category, Item choice);
	}

	public interface OnTypeSelectedListener {
		void onTypeSelected(int containerPosition, Group group, TypeItem item);
	}

	final ArrayList<Button> buttons = new ArrayList<Button>();

	/** Lays the items out in rows of columns; choosing one marks it and tells chosen its index. */
	TypeChoiceView(Context context, ArrayList<? extends Item> items, int columns, final ObjIntConsumer<Group> chosen) {
		super(context);
		setItems(items, columns, item -> {
			final Button button = new Button(context);
			button.setText(((Item) item).text);
			button.setBackgroundResource(R.drawable.choice_button);
			button.setOnClickListener(v -> {
				for (Button b : buttons) {
					b.setSelected(b == button);
				}
				chosen.accept((Group) this, buttons.indexOf(button));
			});
			buttons.add(button);
			return button;
		});
	}

	public void choose(int index) {
		buttons.get(index).performClick();
	}

}
