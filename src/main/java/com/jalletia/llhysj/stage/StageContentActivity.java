/*
 * Shows a stage guide page chosen by url: fetchTopic sends pcgames urls to a GBK HTML scraper,
 * tgbus urls to a scraper that strips recommendation blocks, and every other url to content stored
 * locally under that url. Each parser fills a ContentPage with a title, an optional time and the
 * body HTML, and uses the intent title when the title selectors fail. open builds the launching
 * bundle, and its AS_SUB_TAB_VIEW flag decides whether the page is attached as an embedded
 * sub-tab. A StageWebViewClient is installed to receive link taps inside the page.
 */
package com.jalletia.llhysj.stage;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.SubPageMenu;
import com.jalletia.llhysj.R;
import com.jalletia.topic.ContentResult;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ResUtil;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class StageContentActivity extends TopicContentActivity
{
    public static final String AS_SUB_TAB_VIEW = "as_sub_tab_view";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The flag is read before super.onCreate because SubPageMenu.attach runs ahead of the base
        // setup, while setEmbedded runs only after it.
        boolean asSubTabView = getIntent().getBooleanExtra(AS_SUB_TAB_VIEW, false);
        
        if (asSubTabView)
        {
            SubPageMenu.attach(this);
        }
        super.onCreate(savedInstanceState);
        
        setUrlLoadingListener(new StageWebViewClient(this));
        
        if (asSubTabView)
        {
            setEmbedded(true);
        }
    }

    @Override
    public String resolveUrl(String src)
    {
        return resolveRelativeUrl(src);
    }

    ContentResult.ContentPage parsePcGamesPage(String url , int index)
    {
        ContentResult.ContentPage page = new ContentResult.ContentPage();
        Document articleDoc = new HtmlParser(url, "GBK").parse();
        try
        {
            // Any failure in this chain, such as first() returning null when no h1 matches, is
            // caught, and the intent title is used instead.
            page.title = articleDoc.select("div.artCon > h1").first().text();
        }
        catch (Exception e)
        {
            page.title = getPageTitle();
        }
        
        // Unlike the title, the body lookup sits outside the try, so a page without td.wkbgtd
        // makes fetchTopic throw; replacing the fixed 600px width with 100% lets the body fit the
        // screen.
        page.content =
        articleDoc.select("td.wkbgtd").first()
                .html().replace("style=\"width: 600px\"", "style=\"width: 100%\"");
        
        return page;
    }

    /**
     * The page stored locally under url, with the title from the intent passed along.
     */
    ContentResult.ContentPage parseFallbackPage(String url , int index)
    {
        ContentResult.ContentPage localPage = ContentResult.ContentPage.loadByUrl(url, getPageTitle());
        localPage.content = restoreTableTags(localPage.content);
        
        
        return localPage;
    }

    ContentResult.ContentPage parseTgbusPage(String url , int index)
    {
        ContentResult.ContentPage page = new ContentResult.ContentPage();
        Document articleDoc = new HtmlParser(url).parse();
        
        try
        {
            Element articleElement = articleDoc.select("div.article").first();
            
            page.title = articleElement.select("h1").first()
                    .text();
            // A missing time element also lands in the catch, which then replaces the title
            // already parsed with the intent title.
            page.time = articleElement.select("em:contains(时间)").first()
                    .text();
        }
        catch (Exception e)
        {
            page.title = getPageTitle();
        }
        Element contentElement = articleDoc.select("div.caiji_a").first();
        // 去除头尾推荐和上一页/下一页
        contentElement.select("p:contains(推荐阅读), table, p:contains(以上就是), :contains(你有遇到过), :contains(攻略秘册)").remove();
        
        page.content = contentElement.html();
        return page;
    }

    ContentResult.ContentPage parseLaArticlePage(String url , int index)
    {
        ContentResult.ContentPage page = new ContentResult.ContentPage();
        Document articleDoc = new HtmlParser(url, true).parse();
        
        try
        {
            Element articleElement = articleDoc.select("div.la_article").first();
            
            page.title = articleElement.select("b").first()
                    .text();
            page.time = articleElement.select("span:contains(时间)").first()
                    .text();
        }
        catch (Exception e)
        {
            page.title = getPageTitle();
        }

        // Same shape as the other scrapers, but the h2 heading and the closing summary paragraph
        // are removed only when present, so pages without them still parse.
        Element articleBox = articleDoc.select("div.article_box").first();
        Element titleElement = articleBox.select("h2").first();
        if(titleElement != null)
        {
            titleElement.remove();
        }
        
        // 移除底部的总结段落
        Element lastP = articleBox.select("p:contains(以上就是)").first();
        if(lastP != null)
        {
            lastP.remove();
        }
        
        page.content = articleBox.html();
        
        return page;
    }
    
    /**
     * Checks run in order, so a url containing both "pcgames" and "tgbus" is parsed as pcgames.
     * Anything else goes to the local fallback.
     */
    @Override
    public ContentResult.ContentPage fetchTopic(String url , int index)
            throws Exception
    {
        return url.contains("pcgames")? 
                parsePcGamesPage(url, index): 
                    url.contains("tgbus")? 
                            parseTgbusPage(url, index):
                                parseFallbackPage(url, index);
    }
    
    // 还原本地内容中被替换的 table 标签和全角引号
    public static String restoreTableTags(String src)
    {
        return src.replace("txaxbxlxe", "table").replace("＂", "\"");
    }

    public static void open(Context context , String text 
            , String url , boolean isSubTabView)
    {
        // Sets the three values that onCreate and fetchTopic read back: the title, the url that
        // selects the parser, and the sub-tab flag.
        Bundle bundle = createTitleArgs(text);
        bundle.putString(ResUtil.getString(R.string.url), url);
        bundle.putBoolean(AS_SUB_TAB_VIEW, isSubTabView);
        
        ResUtil.startActivity(context, StageContentActivity.class, bundle);
    }
}
