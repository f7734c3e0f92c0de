package com.jalletia.umeng;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.community.CommunityUser;
import com.jalletia.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import stub.community.CommunityService;

/**
 * The posts of one project of the community service, shown in a UMCmtListView; addItem posts.
 */
public class UMCmtListLoadder extends LinearLayout {

	/** What a post holds, read from and written to its JSON. */
	public static abstract class ItemData {
		public abstract void parseJson(JSONObject obj);

		public abstract JSONObject toJson();
	}

	/** One post: its JSON and who posted it when. */
	public static class Item {
		final JSONObject json;
		public final String user;
		public final long time;

		public Item(ItemData data, CommunityUser user) {
			this(data.toJson(), user);
		}

		public Item(JSONObject json, CommunityUser user) {
			this(json, user.name, System.currentTimeMillis());
		}

		Item(JSONObject json, String user, long time) {
			this.json = json;
			this.user = user;
			this.time = time;
		}

		public JSONObject getJson() {
			return json;
		}
	}

	UMCmtListView listView;
	String project;
	boolean newestLast;

	public UMCmtListLoadder(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Lists the posts of project in listView, newest first unless newestLast is true. */
	public void init(UMCmtListView listView, String project, Boolean newestLast) {
		this.listView = listView;
		this.project = project;
		this.newestLast = Boolean.TRUE.equals(newestLast);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		reload();
	}

	void reload() {
		ArrayList<Item> items = new ArrayList<Item>();
		for (CommunityService.Post post : CommunityService.list(project)) {
			try {
				items.add(new Item(new JSONObject(post.content), post.user, post.time));
			} catch (JSONException e) {
				AppUtils.logError("post of " + project, e);
			}
		}
		if (newestLast) {
			Collections.reverse(items);
		}
		listView.setItems(items);
	}

	public void addItem(Item item) {
		CommunityService.post(project, item.user, item.getJson().toString());
		reload();
	}

	/** A box under the list whose text the current user sends as a post. */
	public void addInputBox(String hint) {
		LinearLayout row = new LinearLayout(getContext());
		final EditText input = new EditText(getContext());
		input.setHint(hint);
		Button send = new Button(getContext());
		send.setText("发送");
		send.setOnClickListener(v -> {
			String text = input.getText().toString().trim();
			if (text.length() != 0) {
				JSONObject json = new JSONObject();
				try {
					json.put("text", text);
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				addItem(new Item(json, CommunityUser.current(getContext())));
				input.setText("");
			}
		});
		row.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		row.addView(send);
		addView(row);
	}

}
