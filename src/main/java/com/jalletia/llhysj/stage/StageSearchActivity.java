/*
 * Shows every stage in a searchable grid, and SearchTextListener replaces the grid's query with a
 * name filter as the user types.
 */
package com.jalletia.llhysj.stage;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

public class StageSearchActivity extends MyPageActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        StageGridViewActivity.StageGridView gridView = new StageGridViewActivity.StageGridView(this);
        gridView.loadQuery("select * from stage");
        
        setSearchContent(gridView, "请输入任务名", new SearchTextListener(this, gridView));
    }
}
