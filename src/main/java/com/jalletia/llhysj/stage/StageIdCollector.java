/*
 * Appends the id column of each queried row to a list owned by the caller, in cursor order, so
 * queryStageIds returns ids in its SQL sort order.
 */
package com.jalletia.llhysj.stage;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

/**
 * 收集查询结果中的关卡方案 id
 *
 */
class StageIdCollector implements MyDBManager.RowHandler
{
    private final ArrayList<Integer> results;

    StageIdCollector(ArrayList<Integer> results)
    {
        this.results = results;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        results.add(MyDBManager.getInt(cursor, "id"));
    }
}
