package com.jalletia.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ScrollView;

import com.jalletia.llhysj.R;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.ResUtil;

import java.io.Serializable;

/**
 * A form for a new shared post. 提交 calls onSubmit; submit hands the post back to the page that
 * asked for it. Leaving a modified form asks first.
 */
public abstract class MyUMCmtShareCreateActivity extends MyPageActivity {

	boolean modified;

	public abstract void onSubmit();

	protected void setBody(View body) {
		ScrollView scroll = new ScrollView(this);
		scroll.addView(body);
		setContentView(scroll);
		ActionBarItem submit = ActionBarItem.create(this, "提交");
		submit.setOnClickListener(v -> onSubmit());
		addActionItem(submit);
	}

	protected void setModified(boolean modified) {
		this.modified = modified;
	}

	protected void submit(Serializable data) {
		setResult(RESULT_OK, new Intent().putExtra(ResUtil.getString(R.string.activity_data), data));
		finish();
	}

	@Override
	public void onBackPressed() {
		if (!modified) {
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this).setMessage("放弃已填写的内容？")
				.setPositiveButton("放弃", (d, w) -> finish())
				.setNegativeButton("继续填写", null).show();
	}

}
