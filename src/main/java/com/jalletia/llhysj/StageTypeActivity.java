package com.jalletia.llhysj;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.llhysj.stage.StageImageGridView;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

/**
 * Shows stages in two grids read from the stage_type table, one for "country" rows in 3 columns
 * and one for "event" rows in 2, each newest id first. A choice bar switches between them by type
 * value, and an action-bar item opens search.
 */
public class StageTypeActivity extends MyMainSubActvity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.countryGrid = new StageImageGridView(this);
		// The grids are kept in fields because the listeners receive this activity, and they need
		// the grids and the container to switch content.
		countryGrid.load("select * from stage_type where type = \"country\" order by id desc", 3, new StageItemMapper(this));
		
		this.eventGrid = new StageTypeGridView(this, this);
		eventGrid.load("select * from stage_type where type = \"event\" order by id desc", 2, new StageGridRowMapper(this));
		
		ArrayList<TypeChoiceView.Choice> choices = new ArrayList<TypeChoiceView.Choice>();
		// The choice values "event" and "country" match the type values in the two queries, so a
		// choice maps straight to its grid.
		choices.add(new TypeChoiceView.Choice("事件", "event"));
		choices.add(new TypeChoiceView.Choice("区域", "country"));
		
		this.filterContainer = new MyLinearLayout(this);
		
		TypeChoiceContainer c = new TypeChoiceContainer(this);
		c.setChoices(choices, new StageTypeChoiceListener(this));
		// filterContainer is the body under the choice bar and starts empty.
		c.setBody(filterContainer);
		
		this.setContentView(c);
		
		ActionBarItem searchItem = ActionBarItem.create(this, "搜索");
		searchItem.setOnClickListener(new StageSearchClickListener(this));
		// The search item is added after setContentView.
		this.addActionItem(searchItem);
		
	}
	
	StageImageGridView countryGrid;
	TextViewGridView eventGrid;
	MyLinearLayout filterContainer;

}
