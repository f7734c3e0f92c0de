/*
 * Opens a screen chosen by the tapped race item's title. "搭配评选赛" opens a list with a fixed page
 * address, and "魔法搭配赛" opens a race list typed by the item's subtitle. Any other title goes to the
 * stage grid with both title and subtitle.
 */
package com.jalletia.llhysj;

import android.os.Bundle;
import android.view.View;

import com.jalletia.llhysj.game_data.PXSListActivity;
import com.jalletia.llhysj.game_data.RaceListActivity;
import com.jalletia.llhysj.stage.StageGridViewActivity;
import com.jalletia.util.ResUtil;

class RaceItemClickListener implements View.OnClickListener {

	RaceItemClickListener(RaceTypeActivity.RaceItemView item) {
		this.item = item;
	}
	
	final RaceTypeActivity.RaceItemView item;
	
	@Override
	public void onClick(View v) {
		// The title is read at click time from item.data, which stays null until bind runs, so
		// bind must happen before the first click. Titles are matched exactly with equals.
		if (item.data.title.equals("搭配评选赛")) {
			Bundle args = PXSListActivity.createArgs(item.data.title);
			args.putString(ResUtil.getString(R.string.url), "http://www.gamedog.cn/games/nnhysj/zhuti.html");
			ResUtil.startActivity(item.getContext(), PXSListActivity.class, args);
		} else
		if (item.data.title.equals("魔法搭配赛")) {
			Bundle args = RaceListActivity.createArgs(item.data.title);
			args.putString(ResUtil.getString(R.string.type), item.data.subtitle);
			ResUtil.startActivity(item.getContext(), RaceListActivity.class, args);
		} else {
			// In the list built by RaceListView, "梦幻之塔" and "天空之塔" take this branch.
			StageGridViewActivity.start(item.getContext(), item.data.title, item.data.subtitle);
		}
	}
	
}
