/*
 * A list of clothe names that ends in an add button. Each name is a ClotheLineView: tapping its
 * text opens a ClotheInputDialog to edit it, and its delete button removes it. The add button
 * opens the same dialog to append a new line. setItems and getItems convert between the lines and
 * a string list, and both rely on the add button being the last child. editDialog holds the open
 * dialog until its callback clears it.
 */
package com.jalletia.llhysj.diy;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.dialog.BaseDialog;
import com.jalletia.llhysj.R;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public class ClotheListView extends MyLinearLayout {
	
	public static class ClotheInputDialog extends BaseDialog {
		EditText inputView;  // 弹出的输入框
		Button yesButton;    // 确定按钮
		Button noButton;     // 取消按钮
		/**
		 * Copied into the input in onCreate, so setInputText must run before the dialog is first
		 * shown.
		 */
		String text = "";
		/**
		 * May be null; confirm then only dismisses.
		 */
		ClotheInputCallback callback;
		
		public ClotheInputDialog(ClotheInputCallback callback) {
			setLayoutRes(R.layout.edittext_yes_no_view);
			this.callback = callback;
		}
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			inputView = findViewById(R.id.name_input);	
			inputView.setText(text);
			
			yesButton = findViewById(R.id.yes);
			yesButton.setOnClickListener(new ClotheInputOkListener(this));
			
			noButton = findViewById(R.id.no);
			noButton.setOnClickListener(new ClotheInputCancelListener(this));	
		}
		
		public void setInputText(String text) {
			this.text = text;
		}

		public interface ClotheInputCallback {
			void onCancel();
			void onConfirm(String value);
		}
	}
	
	/**
	 * A non-static inner class, so it reads the enclosing list's lineParams.
	 */
	public class ClotheLineView extends MyLinearLayout {
		TextView text;
		Button deleteButton;
		
		public ClotheLineView(Context ctx, boolean editable, 
				OnClickListener textListener, OnClickListener deleteListener) {
			super(ctx);
			inflateLayout(R.layout.clothe_line);
			
			setOrientation(LinearLayout.HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			setBackgroundResource(R.drawable.white_border_gray);
			// Every line shares one LayoutParams object, so the margins set in the list's
			// constructor apply to each.
			setLayoutParams(lineParams);
			
			this.text = findViewById(R.id.name);
			deleteButton = findViewById(R.id.delete_btn);
			// The tag lets the shared delete listener find which line to remove.
			deleteButton.setTag(this);
			deleteButton.setOnClickListener(deleteListener);
			
			// Editability is fixed when the line is made; a later setEditable does not change
			// existing lines.
			if (!editable) {
				AppUtils.setGone(deleteButton, true);
				text.setFocusable(false);
			} else {
				text.setOnClickListener(textListener);
			}
		}
		
		public String getText() {
			return text.getText().toString();
		}
		
		public void setText(String text) {
			this.text.setText(text);
		}
		
	}
	
	/**
	 * Read when lines are created and when setItems shows or hides the add button.
	 */
	boolean editable = true;	
	ClotheInputDialog editDialog = null;
	/**
	 * Its margins are set in the constructor before any line is created.
	 */
	LayoutParams lineParams = new LayoutParams(
			LayoutParams.MATCH_PARENT, 
			LayoutParams.WRAP_CONTENT);
	
	public ClotheListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		int margin = AppUtils.getDimen(R.dimen.dp7);
		lineParams.setMargins(margin, margin, margin, margin);
		
		BtnAdd addBtn = new BtnAdd(getContext());
		// Added first, and every later line is inserted before it, so it stays the last child.
		addView(addBtn);
		
		addBtn.setOnClickListener(new ClotheAddClickListener(this));
	}
	
	ClotheLineView createLine() {
		return new ClotheLineView(getContext(), editable, 
				new ClotheEditClickListener(this), 
				new ClotheDeleteClickListener(this));
	}
	
	/**
	 * Takes effect only for lines created afterwards and the next setItems, so callers set it
	 * before filling the list, as ClotheCombineInfoView does.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	public void setItems(ArrayList<String> items) {
		// Rebuilds the lines as one per item, in list order, in front of the add button.
		removeViews(0, getChildCount() - 1);
		// An empty list leaves only the add button.
		for (String text : items) {
			ClotheLineView line = createLine();
			line.setText(text);
			addView(line, getChildCount() - 1);
		}
		// Read-only lists show no add button, as their lines show no delete.
		AppUtils.setGone(getChildAt(getChildCount() - 1), !editable);
	}
	
	// The last child is the add button, so it is skipped
	public ArrayList<String> getItems() {
		ArrayList<String> list = new ArrayList<String>();
		int len = getChildCount();
		for (int i = 0; i < len - 1; ++i) {
			// The cast holds because every child before the add button was added as a
			// ClotheLineView.
			ClotheLineView line = (ClotheLineView) getChildAt(i);
			list.add(line.getText());
		}
		return list;
	}

}
