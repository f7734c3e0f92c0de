/*
 * Turns each cursor row of a stage query into a grid item: the url column becomes the item's link
 * and the name column its title, for the grid that StageGridView fills through loadData.
 */
package com.jalletia.llhysj.stage;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class GridItemMapper implements MyGridView.RowMapper
{
    final StageGridViewActivity.StageGridView gridView;

    GridItemMapper(StageGridViewActivity.StageGridView gridView)
    {
        this.gridView = gridView;
    }

    /**
     * Expects url and name columns.
     */
    @Override
    public Object mapRow(Cursor cursor)
    {
        TextViewGridView.Item itemBean = new TextViewGridView.Item();
        itemBean.url = MyDBManager.getString(cursor, "url");
        itemBean.title = MyDBManager.getString(cursor, "name");
        return itemBean;
    }
}
