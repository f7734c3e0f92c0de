/*
 * Image grid whose taps branch on the extra url: a non-empty url opens that stage guide as an
 * embedded sub-tab, and an empty one opens the stage list for the item's title.
 */
package com.jalletia.llhysj.stage;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.llhysj.R;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.ResUtil;

public class StageImageGridView extends ImageTextGridView
{
    int baseSize = ResUtil.getDimen(R.dimen.dp101);
    int itemWidth = scaleSize(baseSize);
    /**
     * Height keeps a 146:100 ratio to the base, multiplying before dividing to limit truncation;
     * for example, a base of 202 gives 20200 / 146 = 138 before scaling.
     */
    int itemHeight = scaleSize(baseSize * 100 / 146);

    public StageImageGridView(Context context)
    {
        super(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position , 
            long id)
    {
        ImageText.Item itemBean = (ImageText.Item)getItemAtPosition(position);
        // Each item's data must be an ItemExtra with a non-null url, or the cast or the length
        // check throws.
        ItemExtra extra = (ItemExtra)itemBean.data;
        
        if (extra.url.length() != 0)
        {
            // 关卡攻略
            StageContentActivity.open(getContext(), itemBean.title, extra.url, true);
        }
        else
        {
            // 攻略列表
            StageGridViewActivity.start(
                    getContext(), itemBean.title, itemBean.title);
        }
    }
    
    @Override
    public void applyImageSize(ImageText imageText)
    {
        imageText.setImageSize(itemWidth, itemHeight);
    }
    
    public static class ItemExtra
    {
        public String url;
    }
}
