/*
 * Shows one locally stored stage plan inside a tab, loading the page by the integer id passed in
 * the intent rather than by url. queryStageIds finds those ids for an event and sub-event, and
 * createArgs builds the bundle that each tab passes back into onCreate.
 */
package com.jalletia.llhysj.stage;

import android.os.Bundle;

import com.jalletia.activity.SubPageMenu;
import com.jalletia.llhysj.R;
import com.jalletia.topic.ContentResult;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.ResUtil;

import java.util.ArrayList;

public class LocalStageContentActivity extends TopicContentActivity
{
    int stageId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        SubPageMenu.attach(this);
        
        super.onCreate(savedInstanceState);
        
        setCacheEnabled(false);

        // If the extra is missing, stageId stays at -1, and fetchTopic passes that to loadById
        // unchanged.
        stageId = getIntent().getIntExtra(ResUtil.getString(R.string.id), -1);
        
        setEmbedded(true);
    }

    @Override
    public ContentResult.ContentPage fetchTopic(String url, int id)
            throws Exception
    {
        // The url and id arguments are ignored; the page comes from stageId, with placeholder
        // table tags restored in its content.
        ContentResult.ContentPage page = ContentResult.ContentPage.loadById(stageId);
        page.content = StageContentActivity.restoreTableTags(page.content);
        
        return page;
    }
    
    @Override
    public String resolveUrl(String src)
    {
        return resolveRelativeUrl(src);
    }

    public static Bundle createArgs(int id)
    {
        Bundle bundle = StageContentActivity.createTitleArgs("");
        bundle.putInt(ResUtil.getString(R.string.id), id);
        return bundle;
    }

    public static ArrayList<Integer> queryStageIds(String event, String subEvent)
    {
        // Ids sort descending, so the first tab, "方案1", in StageAboutActivity holds the highest
        // id.
        String sql = String.format("select id from local_topic where type = %s and title = %s order by id desc" , MyDBManager.quote(event) , MyDBManager.quote(subEvent));
        ArrayList<Integer> idList = new ArrayList<Integer>();
        
        MyDBManager.query(sql ,  new StageIdCollector(idList));
        return idList;
    }
    
}
