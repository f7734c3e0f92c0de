/*
 * Builds a tab page for one stage: one "方案N" tab per locally stored plan, followed by a final DIY
 * tab that receives the original extras.
 */
package com.jalletia.llhysj.stage;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabActivity;
import com.jalletia.activity.TabConfig;
import com.jalletia.llhysj.R;
import com.jalletia.llhysj.diy.ClotheCombineActivity;
import com.jalletia.util.ResUtil;

import java.util.ArrayList;

public class StageAboutActivity extends MyPageTabActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        Bundle extras = getIntent().getExtras();
        // The url extra carries the event and the id extra the sub-event, because
        // StageGridView.onGridItemClick fills those keys with the item's url and title.
        ArrayList<Integer> stageIds = LocalStageContentActivity.queryStageIds(extras.getString(ResUtil.getString(R.string.url)) , extras.getString(ResUtil.getString(R.string.id)));
    
        TabConfig.MainTabEntry tabEntry = new TabConfig.MainTabEntry();
        int stageIndex = 0;
        for (int stageId : stageIds)
        {
            // The counter goes up before it is used, so numbering starts at 1; with no stored
            // plans, only the DIY tab is added.
            ++stageIndex;
            
            tabEntry.addTab(false, "方案" + stageIndex, LocalStageContentActivity.class
                    , LocalStageContentActivity.createArgs(stageId));
        }
        tabEntry.addTab(false, "DIY搭配", ClotheCombineActivity.class, extras);
        
        setupTabs(tabEntry);
    }
}
