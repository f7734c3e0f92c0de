package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.activity.SubPageMenu;

/**
 * A menu of tiles, an icon with its label each, in rows. A tile opens its activity with its
 * arguments, or with its label as the title when it has none.
 */
public class SudokuView extends MyLinearLayout {

	public static class Builder {
		final Context context;
		SubPageMenu.Builder menu;
		int columns;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMenu(SubPageMenu.Builder menu, int columns) {
			this.menu = menu;
			this.columns = columns;
			return this;
		}

		public SudokuView build() {
			return new SudokuView(context, menu, columns);
		}
	}

	SudokuView(final Context context, SubPageMenu.Builder menu, int columns) {
		super(context);
		setItems(menu.getItems(), columns, data -> {
			final Object[] item = (Object[]) data;
			ImageText tile = new ImageText(context);
			tile.setItem(new ImageText.Item((String) item[0], (Integer) item[1], null));
			tile.setPadding(0, 32, 0, 32);
			tile.setOnClickListener(v -> ResUtil.startActivity(context, (Class<?>) item[2],
					item[3] != null ? (Bundle) item[3] : MyPageActivity.createArgs((String) item[0])));
			return tile;
		});
	}

}
