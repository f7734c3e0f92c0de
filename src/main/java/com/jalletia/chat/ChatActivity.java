package com.jalletia.chat;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

/**
 * 说说: the messages of all users, newest last, and a box to send one.
 */
public class ChatActivity extends MyMainSubActvity {

	static final String PROJECT = "chat";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UMCmtListLoadder loader = new UMCmtListLoadder(this);
		loader.init(new UMCmtListView(this), PROJECT, true);
		loader.addInputBox("说点什么");
		setContentView(loader);
	}

}
