/*
 * Splash screen with no delay that leads to MainActivity. Its setItems override is empty, so any
 * items passed to it are ignored.
 */
package com.jalletia.llhysj;

import android.os.Bundle;

import com.jalletia.activity.MyWelcomeActivity;
import com.jalletia.util.ResUtil;

import java.util.ArrayList;

public class WelcomeActivity extends MyWelcomeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setDelay(0);
		this.setSplash(R.drawable.bg_black_tile, MainActivity.class);
	}

	@Override
	protected void setItems(ArrayList<ResUtil.Item> items) {
	}

}
