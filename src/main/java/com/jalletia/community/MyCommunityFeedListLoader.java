package com.jalletia.community;

public class MyCommunityFeedListLoader {

	/** How the feed is found: FETCH reads it from the service. */
	public enum FeedFindType {
		FETCH
	}

}
