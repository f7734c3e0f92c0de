package com.jalletia.llhysj;

import android.app.Application;

import com.jalletia.util.ResUtil;

/**
 * Hands the application Context to the library's static helpers before any activity is built.
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ResUtil.init(this);
	}

}
