/*
 * Shows a comment-style list of clothing combinations for one id, and adds a new combination when
 * the create screen returns one. ClotheCombineData is the record, holding a score, an info text
 * and a list of clothe names, and it converts to and from JSON. ClotheCombineInfoView edits or
 * displays one record, and ClotheCombineListView shows each entry through ClotheCombineListItem.
 * onCreate ties the list to a UMCmtListLoadder keyed by the id. The create button starts
 * ClotheCombineCreateActivity for a result, and onActivityResult adds the returned record to the
 * loader.
 */
package com.jalletia.llhysj.diy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.community.CommunityUser;
import com.jalletia.llhysj.R;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.StringUtil;
import com.jalletia.util.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ClotheCombineActivity extends MyPageTabSubActiity {
	
	/**
	 * Serializable so a whole record can travel as an Intent extra, which onActivityResult reads
	 * back.
	 */
	public static class ClotheCombineData extends UMCmtListLoadder.ItemData implements Serializable {
		private static final long serialVersionUID = 1;
		
		public String score;
		public String info;
		public ArrayList<String>clothes;

		@Override
		public void parseJson(JSONObject obj) {
			try {
				// A missing key throws into the catch and leaves the later fields unset; for
				// example, a missing "info" sets score but leaves info and clothes as they were.
				score = obj.getString("score");
				info = obj.getString("info");
				clothes = StringUtil.getStringList("clothe", obj);
			} catch (JSONException e) {
				AppUtils.logError("ClotheCombineData parseJsonObject", e);
			}
		}
		
		@Override
		public JSONObject toJson() {
			JSONObject obj = new JSONObject();
			try {
				// Uses the same keys as parseJson, so the record written here can be parsed back.
				obj.put("score", score);
				obj.put("info", info);
				StringUtil.putStringList("clothe", clothes, obj);
			} catch (JSONException e) {
				AppUtils.logError("ClotheCombineData toJsonObject", e);
			}
			// On error the partly filled object is still returned.
			return obj;
		}
		
		/**
		 * clothes must be set first, by parseJson or getData.
		 */
		public int getClotheCount() {
			return clothes.size();
		}
	}
	
	public static class ClotheCombineInfoView extends MyLinearLayout {
		EditText scoreInput; // 宝宝得分
		EditText infoInput;  // 心情感言
		ClotheListView clotheList; 
		
		/**
		 * Only the constructor reads it; false makes the view read-only.
		 */
		boolean editable = false;
		LinearLayout background;
		
		public ClotheCombineInfoView(Context ctx, boolean editable) {
			super(ctx);
			inflateLayout(R.layout.clothe_combine_info_view);
			this.editable = editable;
			scoreInput = findViewById(R.id.score);
			infoInput = findViewById(R.id.info);
			clotheList = findViewById(R.id.clothe_list);
			background = findViewById(R.id.background_ly);
			
			// Read-only mode drops the key listeners so the fields take no typing, and marks the
			// list non-editable before any lines exist, so its lines get no delete or edit
			// handler.
			if (!editable) {
				scoreInput.setKeyListener(null);
				infoInput.setKeyListener(null);
				clotheList.setEditable(editable);
			}	
		}
		
		public void setBackgroundRes(int res) {
			background.setBackgroundResource(res);
		}
		
		/**
		 * setItems replaces every clothe line with one line per entry of data.clothes.
		 */
		public void setData(ClotheCombineData data) {
			scoreInput.setText(data.score);
			infoInput.setText(data.info);
			clotheList.setItems(data.clothes);
		}
		
		/**
		 * Builds a new record from the current field text, with clothes taken from the lines in
		 * display order.
		 */
		public ClotheCombineData getData() {
			ClotheCombineData data = new ClotheCombineData();
			data.score = scoreInput.getText().toString();
			data.info = infoInput.getText().toString();
			data.clothes = clotheList.getItems();
			return data;
		}
	}
	
	public static class ClotheCombineListView extends UMCmtListView {

		public ClotheCombineListView(Context context) {
			super(context);
		}
		
		@Override
		public UMCmtListView.ItemView createItemView() {
			return new ClotheCombineListItem(this, getContext());
		}

		/**
		 * Tapping an entry does nothing.
		 */
		@Override
		public void onItemClicked(View view, UMCmtListLoadder.Item data) {
		}	
	}
	
	
	/**
	 * Created in onCreate; onActivityResult adds new entries through it.
	 */
	UMCmtListLoadder loader;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The id extra picks which combination list is loaded.
		String id = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		
		ClotheCombineListView listView = new ClotheCombineListView(this);
		listView.setOnCreateClickListener(new ClotheMyCombineClickListener(this));
		
		// For example, id "12" gives project "clothecombine_12", and a missing id gives
		// "clothecombine_null".
		String project = String.format("clothecombine_%s", id);
		loader = new UMCmtListLoadder(this);
		loader.init(listView, project, null);
		setContentView(loader);	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked; any RESULT_OK result is read as a combination record.
		if (resultCode == RESULT_OK) {
			ClotheCombineData combine = (ClotheCombineData)
					data.getSerializableExtra(AppUtils.getString(R.string.activity_data));
			// The new entry is attributed to CommunityUser.current.
			loader.addItem(new UMCmtListLoadder.Item(combine, CommunityUser.current(this)));
		}
	}
	
}
