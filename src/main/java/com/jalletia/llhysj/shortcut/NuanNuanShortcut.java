/*
 * Builds an action-bar launcher item that opens a fixed package and activity, with a fixed label.
 */
package com.jalletia.llhysj.shortcut;

import android.content.Context;

import com.jalletia.util.ActionBarItem;

public class NuanNuanShortcut {

	public static ActionBarItem create(Context ctx) {
		return ActionBarItem.createLauncher(ctx, "com.pape.nuannew.aligame", 
				"com.pape.nuannew.aligame.NuanNuanNew", "暖暖环游世界");
	}
}
