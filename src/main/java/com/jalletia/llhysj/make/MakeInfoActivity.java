/*
 * Screen for looking up craftable items: a search bar wraps a container of eight category choices
 * above a MakeListView. Choosing a category makes MakeTypeListener query the make table by type.
 * Searching makes MakeSearchListener query it by name, and both reload the shared listView field.
 */
package com.jalletia.llhysj.make;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.util.MyEditText;
import com.jalletia.util.ResUtil;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

public class MakeInfoActivity extends MyPageActivity
{
	/**
	 * Both listeners read this field, so it is assigned before the container and the search bar
	 * are wired to them.
	 */
	MakeListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		TypeChoiceContainer container = new TypeChoiceContainer(this);
		int padding = ResUtil.getDimen(R.dimen.normal_spacing);
		container.setPadding(padding, 0, padding, padding);
		
		listView = new MakeListView(this);
		listView.setBackgroundColor(ResUtil.getColor(R.color.white));
		container.addContent(listView);
		
		ArrayList<TypeChoiceView.TypeItem> list = new ArrayList<>();
		// Each category text is the value MakeTypeListener compares with the type column, so these
		// strings must equal the stored values.
		list.add(new TypeChoiceView.TypeItem("发型", null));
		list.add(new TypeChoiceView.TypeItem("连衣裙", null));
		list.add(new TypeChoiceView.TypeItem("饰品", null));
		list.add(new TypeChoiceView.TypeItem("上衣", null));
		list.add(new TypeChoiceView.TypeItem("外套", null));
		list.add(new TypeChoiceView.TypeItem("袜子", null));
		list.add(new TypeChoiceView.TypeItem("下装", null));
		list.add(new TypeChoiceView.TypeItem("鞋子", null));
		
		container.setTypes(0, list, 4, new MakeTypeListener(this));
		
		MyEditText.SearchBar searchBar = new MyEditText.SearchBar(this);
		searchBar.prepare();
		searchBar.init("要查询的物品名", container, new MakeSearchListener(this));
		setContentView(searchBar);
	}
}
