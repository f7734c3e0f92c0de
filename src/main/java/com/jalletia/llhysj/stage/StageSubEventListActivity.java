/*
 * Lists the local topics of one event, passed in the id extra, in a text grid; tapping one opens
 * it as a standalone stage guide page rather than an embedded sub-tab.
 */
package com.jalletia.llhysj.stage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.llhysj.R;
import com.jalletia.topic.LocalTopicNormalListActivity;
import com.jalletia.util.ResUtil;

public class StageSubEventListActivity extends MyPageActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();

        String event = extras.getString(ResUtil.getString(R.string.id));
        
        SubEventGridView gridView = new SubEventGridView(this);
        gridView.loadTopics(event , 2);
        
        setContentView(gridView);
    }

    class SubEventGridView extends 
    LocalTopicNormalListActivity.LocalTopicGridView
    {
        public SubEventGridView(Context context)
        {
            super(context);
        }

        @Override
        public void onGridItemClick(View v, int position, TextViewGridView.Item itemValue)
        {
            // Passing false means StageContentActivity skips SubPageMenu and embedding, and the
            // item's url then picks the parser in fetchTopic.
            StageContentActivity.open(getContext(), itemValue.title
                    , itemValue.url, false);
        }
    }
}
