/*
 * Claims every link load in stage guide pages: shouldOverrideUrlLoading returns true for any url
 * without acting on it.
 */
package com.jalletia.llhysj.stage;

import com.jalletia.util.MyWebView;

class StageWebViewClient implements MyWebView.UrlLoadingListener
{
    final StageContentActivity activity;

    StageWebViewClient(StageContentActivity a)
    {
        activity = a;
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url)
    {
        // 拦截页面内的所有链接跳转
        return true;
    }
}
