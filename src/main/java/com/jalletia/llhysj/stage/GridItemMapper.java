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
     * Expects url and name columns. onGridItemClick casts tag back to String, so tag must stay the
     * url string.
     */
    @Override
    public Object mapRow(Cursor curosr)
    {
        TextViewGridView.Item itemBean = new TextViewGridView.Item();
        itemBean.url = MyDBManager.getString(curosr, "url");
        itemBean.title = MyDBManager.getString(curosr, "name");
        return itemBean;
    }
}
