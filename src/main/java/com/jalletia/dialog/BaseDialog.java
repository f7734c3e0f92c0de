package com.jalletia.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.jalletia.util.ResUtil;

/**
 * A dialog over the page the user sees now, showing the layout set with setLayoutRes.
 */
public class BaseDialog extends Dialog {

	int layout;

	public BaseDialog() {
		super(ResUtil.getCurrentActivity());
	}

	public void setLayoutRes(int layout) {
		this.layout = layout;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
	}

}
