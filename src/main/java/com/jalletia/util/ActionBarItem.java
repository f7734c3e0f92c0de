package com.jalletia.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A labelled button in a page's title bar.
 */
public class ActionBarItem extends TextView {

	public ActionBarItem(Context context) {
		super(context);
	}

	public static ActionBarItem create(Context context, String label) {
		ActionBarItem item = new ActionBarItem(context);
		item.setText(label);
		item.setGravity(Gravity.CENTER);
		item.setPadding(24, 16, 24, 16);
		item.setTextColor(0xFFFFFFFF);
		return item;
	}

	/** An item that starts another app's activity, and says so when that app is not installed. */
	public static ActionBarItem createLauncher(final Context context, final String packageName,
			final String activityClassName, final String label) {
		ActionBarItem item = create(context, label);
		item.setOnClickListener(v -> {
			try {
				context.startActivity(new Intent().setClassName(packageName, activityClassName));
			} catch (ActivityNotFoundException e) {
				ToastUtil.show(context, "未安装" + label);
			}
		});
		return item;
	}

}
