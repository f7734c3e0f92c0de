/*
 * An EditText that exposes its text through getInput and reports each edit to an
 * OnTextChangeListener. It also holds SearchBar, which puts a lazily built MyEditText in a top row
 * above a content view. attach sets the hint and gives the content all remaining height. When a
 * listener is given, attach adds a 搜索 button and makes the keyboard's editor action submit as
 * well. init adapts an OnSearchListener by passing it the field's current text.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyEditText extends EditText {

	public interface OnSubmitListener {
		void onSubmit();
	}

	public interface OnSearchListener {
		void onSearch(String key);
	}

	public interface OnTextChangeListener {
		void onSearchTextChanged(String text);
	}

	/**
	 * A search field with its 搜索 button above the content it searches.
	 */
	public static class SearchBar extends LinearLayout {
		final LinearLayout inputRow;
		MyEditText editText;

		public SearchBar(Context context) {
			super(context);
			setOrientation(VERTICAL);
			inputRow = new LinearLayout(context);
			addView(inputRow);
		}

		/**
		 * Builds the field only once and inserts it at index 0, so it stays left of the button
		 * attach adds; prepare and getEditText both go through here.
		 */
		public MyEditText build() {
			if (editText == null) {
				editText = new MyEditText(getContext());
				editText.setSingleLine();
				editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
				inputRow.addView(editText, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
			}
			return editText;
		}

		public void prepare() {
			build();
		}

		protected MyEditText getEditText() {
			return build();
		}

		/** Shows hint in the field and content below; 搜索 or the keyboard's search key submit. */
		public void attach(String hint, View content, final OnSubmitListener listener) {
			build().setHint(hint);
			addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
			if (listener == null) {
				return;
			}
			Button button = new Button(getContext());
			button.setText("搜索");
			button.setOnClickListener(v -> listener.onSubmit());
			inputRow.addView(button);
			// Returning true consumes every editor action, not only the search action, and each
			// one submits.
			editText.setOnEditorActionListener((v, action, event) -> {
				listener.onSubmit();
				return true;
			});
		}

		public void init(String hint, View content, final OnSearchListener listener) {
			// editText is read at submit time, after attach has built it, so the listener receives
			// whatever is typed when search fires.
			attach(hint, content, () -> listener.onSearch(editText.getInput()));
		}

		protected void setup(String hint, View content, OnSearchListener listener) {
			init(hint, content, listener);
		}
	}

	public MyEditText(Context context) {
		super(context);
	}

	public String getInput() {
		return getText().toString();
	}

	public String getInputText() {
		return getInput();
	}

	public void setOnTextChangeListener(final OnTextChangeListener listener) {
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				listener.onSearchTextChanged(s.toString());
			}
		});
	}

}
