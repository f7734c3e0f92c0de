package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalletia.util.ResUtil;

import java.util.ArrayList;

/**
 * The splash screen: shows an image, then after the delay opens the next screen.
 */
public abstract class MyWelcomeActivity extends Activity {

	int delay = 2000;

	/** Where a subclass lists the items of a guide before the splash; this splash shows none. */
	protected abstract void setItems(ArrayList<ResUtil.Item> items);

	protected void setDelay(int delay) {
		this.delay = delay;
	}

	protected void setSplash(int drawable, final Class<?> next) {
		View splash = new View(this);
		splash.setBackgroundResource(drawable);
		setContentView(splash);
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			startActivity(new Intent(this, next));
			finish();
		}, delay);
	}

}
