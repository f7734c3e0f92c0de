/*
 * Activity whose whole content is a JoyPicGridView, loaded from the local_topic rows of one fixed
 * type, with each row reduced to its title by TitleCursorMapper.
 */
package com.jalletia.llhysj.game_data;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;

public class JoyPicTypeGridView extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		TextViewGridView view = new JoyPicGridView(this, this);
		view.load("select * from local_topic where type = \"美图\"", 2, new TitleCursorMapper(this));
		setContentView(view);
	}
}
