package com.jalletia.community;

import android.content.Context;

/**
 * The user who posts. Stand-in for the community service's sign-in: the one local user of this
 * device.
 */
public class CommunityUser {

	public final String name;

	CommunityUser(String name) {
		this.name = name;
	}

	public static CommunityUser current(Context context) {
		return new CommunityUser("我");
	}

}
