/*
 * Static text helpers: UTF-8 percent-encoding for query values, a null-or-empty test, a cut at the
 * first marker, and copying a list of strings to and from a JSON array stored under a key of a
 * JSONObject.
 */
package com.jalletia.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class StringUtil {

	/** Percent-encodes text as UTF-8 for a query value. */
	public static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not expected
			// to run; wrapping it keeps callers free of a checked exception.
			throw new IllegalStateException(e);
		}
	}

	public static String urlEncode(String text) {
		return encode(text);
	}

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/** The part of text before the first marker, or all of it when there is none. */
	public static String cutBefore(String text, String marker) {
		int end = text.indexOf(marker);
		// For example cutBefore("a?b?c", "?") finds index 1 and gives "a"; an empty marker is
		// found at 0 and gives "".
		return end < 0 ? text : text.substring(0, end);
	}

	public static ArrayList<String> getStringList(String key, JSONObject obj) throws JSONException {
		// getJSONArray throws JSONException when the key is missing or its value is not an array.
		JSONArray array = obj.getJSONArray(key);
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < array.length(); ++i) {
			list.add(array.getString(i));
		}
		return list;
	}

	public static void putStringList(String key, ArrayList<String> list, JSONObject obj) throws JSONException {
		obj.put(key, new JSONArray(list));
	}

}
