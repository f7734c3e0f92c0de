/*
 * Rebuilds the stage grid's query on every search-text change, so a stage matches when the typed
 * text appears anywhere in its name.
 */
package com.jalletia.llhysj.stage;

import com.jalletia.util.MyEditText;

class SearchTextListener implements MyEditText.OnTextChangeListener
{
    final StageSearchActivity activity;
    private final StageGridViewActivity.StageGridView gridView;

    SearchTextListener(StageSearchActivity activity, 
            StageGridViewActivity.StageGridView gridView)
    {
        this.activity = activity;
        this.gridView = gridView;
    }

    @Override
    public void onSearchTextChanged(String text)
    {
        // 转义双引号，避免输入内容破坏 SQL 语句
        String keyword = text == null ? null : text.replace("\"", "\"\"");
        // %% yields a literal percent, so "abc" becomes name like "%abc%", and the doubled quotes
        // keep the keyword inside the SQL string literal.
        String condition = String.format("select * from stage where name like \"%%%s%%\"", 
                keyword);
        gridView.loadQuery(condition);
    }
}
