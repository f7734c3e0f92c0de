/*
 * A button labelled 添加, with no behaviour of its own.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.Button;

public class BtnAdd extends Button {

	public BtnAdd(Context context) {
		super(context);
		setText("添加");
	}

}
