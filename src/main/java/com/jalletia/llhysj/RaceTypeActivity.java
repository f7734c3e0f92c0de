/*
 * Shows a vertical list of four race entries. RaceListView builds the data and lets
 * RaceItemViewFactory turn each entry into a RaceItemView. Each row binds a RaceItemData and
 * passes its clicks to RaceItemClickListener.
 */
package com.jalletia.llhysj;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyLinearLayout;

import java.util.ArrayList;

public class RaceTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The same RaceListView is also reused as the first tab of TopicTypeActivity.
		this.setContent(new RaceListView(this));
	}
	
	public static class RaceListView extends MyLinearLayout {
		
		public RaceListView(Context context) {
			super(context);
			
			ArrayList<Object> items = new ArrayList<Object>();
			// The title controls where a click leads, and the subtitle is passed on as the type or
			// stage argument.
			items.add(new RaceItemData("搭配评选赛", "主题搭配", R.drawable.zhutidapei));
			items.add(new RaceItemData("梦幻之塔", "梦幻之塔", R.drawable.menghuanzhita));
			items.add(new RaceItemData("天空之塔", "天空之塔", R.drawable.tiankongzhita));
			items.add(new RaceItemData("魔法搭配赛", "魔法搭配", R.drawable.mofadapei));
			this.setItems(items, new RaceItemViewFactory(this));
		}
	}
	
	public static class RaceItemView extends MyLinearLayout {
		
		public RaceItemView(Context context) {
			super(context);
			this.setLayoutRes(R.layout.race_type_item);
			
			nameView = findViewById(R.id.name);
			iconView = findViewById(R.id.icon);
			// The listener is attached once, before any data exists, and it reads data only when
			// clicked, so a later bind changes where the row leads.
			this.setOnClickListener(new RaceItemClickListener(this));
		}
		
		RaceItemData data = null;
		TextView nameView;
		ImageView iconView;
		
		public void bind(RaceItemData data) {
			this.data = data;
			nameView.setText(data.title);
			// The icon is set as the view's background, not its image content.
			iconView.setBackgroundResource(data.iconRes);
		}
	}

	public static class RaceItemData {
		public RaceItemData(String title, String subtitle, int iconRes) {
			this.title = title;
			this.subtitle = subtitle;
			this.iconRes = iconRes;
		}
		String title;
		String subtitle;
		int iconRes;
	}
	
}
