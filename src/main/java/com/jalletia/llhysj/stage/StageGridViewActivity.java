/*
 * Lists the stages of one country in a text grid and opens a stage's tab page when an item is
 * tapped. start passes the country through the id extra, onCreate turns it into a quoted SQL
 * filter, and StageGridView loads rows through GridItemMapper; StageSearchActivity reuses the same
 * view for search results.
 */
package com.jalletia.llhysj.stage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.llhysj.R;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;

public class StageGridViewActivity extends MyPageActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        String subEvent = extras.getString(ResUtil.getString(R.string.id));
        
        StageGridView gridView = new StageGridView(this);
        // The filter column is country, so the subEvent string passed to start must hold a country
        // value.
        gridView.loadQuery("select * from stage where country = " + MyDBManager.quote(subEvent));
        setContentView(gridView);
    }

    /**
     * Only subEvent filters the grid; title only goes into createPageArgs.
     */
    public static void start(Context from , String title , String subEvent)
    {
        Bundle args  = createPageArgs(title);
        args.putString(ResUtil.getString(R.string.id), subEvent);
        ResUtil.startActivity(from, StageGridViewActivity.class, args);
    }
    
    public static class StageGridView extends TextViewGridView
    {
        public StageGridView(Context context)
        {
            super(context);
        }
        
        public void loadQuery(String sql)
        {
            loadData(sql, 2, new GridItemMapper(this));
        }

        @Override
        public void onGridItemClick(View v, int position , TextViewGridView.Item itemValue)
        {
            // The item's url and title go under the url and id keys, which StageAboutActivity
            // reads back as the event and sub-event for its plan lookup.
            Bundle args = StageAboutActivity.createTabArgs(itemValue.title);
            args.putString(ResUtil.getString(R.string.url), itemValue.url);
            args.putString(ResUtil.getString(R.string.id), itemValue.title);
            
            ResUtil.startActivity(getContext(), StageAboutActivity.class, args);
        }
    }
}
