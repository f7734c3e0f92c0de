/*
 * Drives the app's article, list and video screens against pages served by TestSupport. Each test
 * checks how a screen cuts fetched HTML into web view content or rows, follows next-page links
 * until none remain, and starts the right activity for a tapped item. Every page is keyed by its
 * absolute URL, so relative links inside the pages must resolve to exactly those keys. The helpers
 * wait for web view content or row counts, and check that showing the last row asks for no further
 * page.
 */
package com.jalletia.llhysj;

import static com.jalletia.llhysj.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.*;

import com.jalletia.llhysj.game_data.PXSListActivity;
import com.jalletia.llhysj.make.MakeTopicContentActivity;
import com.jalletia.llhysj.stage.StageContentActivity;
import com.jalletia.llhysj.topic.*;
import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.MyDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Web pages and lists: articles, stage pages, 攻略, races, 拟人搭配, videos, 收藏 and GQSearchView. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

	static final String GQ = "http://gl.gao7.com/sy/nn/", SEARCH = GQ + "search.do?keyword=%E6%9A%96%E6%9A%96";

	/**
	 * Searches depth-first and prefers v itself: the loop condition skips the children once v
	 * matches. It returns the first match, or null.
	 */
	static <T> T find(View v, Class<T> c) {
		for (int i = 0; !c.isInstance(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); ++i) {
			T t = find(((ViewGroup) v).getChildAt(i), c);
			if (t != null) {
				return t;
			}
		}
		return c.isInstance(v) ? c.cast(v) : null;
	}

	static View root(Activity a) {
		return a.getWindow().getDecorView();
	}

	/**
	 * The screens read the page to load from the url extra and their heading from title.
	 */
	static <T extends Activity> T open(Class<T> c, String title, String url) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("title", title).putExtra("url", url);
		return Robolectric.buildActivity(c, i).setup().get();
	}

	/** What the activity's web view shows, once it holds text. */
	static String page(Activity a, String text) throws Exception {
		// Waits for this text, not for any load, because after tapLink the web view still holds
		// the previous page until the new one arrives.
		WebView w = find(root(a), WebView.class);
		waitUntil(() -> shadowOf(w).getLastLoadDataWithBaseURL() != null
				&& shadowOf(w).getLastLoadDataWithBaseURL().data.contains(text));
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	static void tapLink(Activity a, String url) {
		WebView w = find(root(a), WebView.class);
		// True means the app's WebViewClient handles the link itself and loads it into the same
		// screen. Relative links are passed as written.
		assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url));
	}

	static void shows(Activity a, String text) {
		assertFalse(text, texts(root(a), text).isEmpty());
	}

	static Intent started(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	static void rows(AdapterView<?> v, int n) throws Exception {
		waitUntil(() -> v.getAdapter().getCount() >= n);
	}

	/** Shows the last row, which asks for the next page. */
	static View last(AdapterView<?> v) {
		// Built through the adapter, so the row is made even though nothing is laid out on screen.
		return v.getAdapter().getView(v.getAdapter().getCount() - 1, null, v);
	}

	/** After the last row shows, url has been asked for n times still. */
	static void stops(AdapterView<?> v, String url, int n) throws Exception {
		// Taken before the last row shows, so any page appended in the next 500 ms appears as a
		// changed count.
		int count = v.getAdapter().getCount();
		last(v);
		Thread.sleep(500);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(count, v.getAdapter().getCount());
		// n also counts earlier fetches: it is 1 when the last page was fetched once and never
		// again.
		assertEquals(n, hits(url));
	}

	/**
	 * One item in the markup the guide list parses: a linked h3 title, a cover image, a time span
	 * and a summary.
	 */
	static String gqItem(String href, String title) {
		return "<div class=s-content><ul><li><h3><a href=" + href + ">" + title
				+ "</a></h3><img src=c.png><p><span>时间:1</span></p><p>摘要</p></li></ul></div>";
	}

	@Test
	public void shopArticleShowsEntryContentAndOpensLinksInPlaceAndSaysWhenAPageFails() throws Exception {
		String w = "http://nnhysj.appgame.com/w";
		serve(w + "1.html", "<div class=entry-content><p>衣服一</p><div class=jathisshare>分享</div></div>");
		serve(w + "2.html", "<div class=entry-content><p>衣服二</p></div>");
		Activity a = open(MakeTopicContentActivity.class, "服装店", w + "1.html");
		String data = page(a, "衣服一");
		// The content is expected to be prefixed with a stylesheet link, and the share block is
		// dropped.
		assertTrue(data.startsWith("<link rel=\"stylesheet\"") && data.contains("style.css"));
		assertFalse(data.contains("分享"));
		// Resolves against w1.html to a URL nothing serves, so the server answers 404 and the
		// screen shows its failure toast.
		tapLink(a, "missing.html");
		waitUntil(() -> "加载失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// Resolves to w + "2.html", which is served, and loads in the same screen.
		tapLink(a, "w2.html");
		page(a, "衣服二");
	}

	@Test
	public void stagePagesParsePcgamesTgbusOrShowTheLocalPage() throws Exception {
		// Sent as GBK bytes, so this page must be decoded in that charset for the text to be
		// found.
		serve("http://www.pcgames.com.cn/s1.html", ("<div class=artCon><h1>关卡P</h1></div><table><tr>"
				+ "<td class=wkbgtd><div style=\"width: 600px\">攻略P</div></td></tr></table>").getBytes("GBK"));
		serve("http://www.tgbus.com/s2.html", "<div class=article><h1>关卡T</h1><em>时间:5月</em></div><div class=caiji_a>"
				+ "<p>攻略T</p><p>推荐阅读:x</p><table><tr><td>表</td></tr></table><p>以上就是T</p></div>");
		// A url without http is looked up in local_topic by its url column instead of being
		// fetched.
		MyDBManager.execute("insert into local_topic (title, url, content) values (?, ?, ?)", "关卡L", "stage/3",
				"<txaxbxlxe><tr><td>攻略L</td></tr></txaxbxlxe>");
		Activity p = open(StageContentActivity.class, "关卡", "http://www.pcgames.com.cn/s1.html");
		// The fixed 600px width is expected to be rewritten to 100%.
		assertTrue(page(p, "攻略P").contains("width: 100%"));
		shows(p, "关卡P");
		Activity t = open(StageContentActivity.class, "关卡", "http://www.tgbus.com/s2.html");
		String data = page(t, "攻略T");
		shows(t, "关卡T");
		// The time moves to the top as its own paragraph. The recommended-reading line, the table
		// and the closing summary are left out.
		assertTrue(data.startsWith("<p>时间:5月</p>"));
		assertFalse(data.contains("推荐阅读") || data.contains("<table") || data.contains("以上就是"));
		Activity l = open(StageContentActivity.class, "关卡", "stage/3");
		// The stored content is expected back starting with a plain table tag.
		assertTrue(page(l, "攻略L").startsWith("<table>"));
		shows(l, "关卡L");
	}

	@Test
	public void guideTabLoadsPagesUntilNextIsDisabledAndItemsOpenArticles() throws Exception {
		serve(GQ + "gl/1", gqItem("/sy/nn/detail/1.html", "条目一") + "<a href=/sy/nn/gl/2>下一页</a>");
		serve(GQ + "gl/2", gqItem("x", "条目二") + "<a class=disabled>下一页</a>");
		serve(GQ + "detail/1.html", "<div class=info-main><h1>文章一</h1><div class=info-main-t><span>时间:1</span></div>"
				+ "<div class=info-main-c><p>正文一</p>以上就是总结</div></div>");
		serve(GQ + "detail/2.html", "<div class=info-main><div class=info-main-c>正文二</div></div>");
		TopicTypeActivity a = Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
		click(a, "最新");
		GQTopicListAdapter list = find(root(a), GQTopicListAdapter.class);
		// Page 1 gives one row. Showing that last row asks for gl/2.
		rows(list, 1);
		last(list);
		rows(list, 2);
		// The next link on gl/2 has class disabled and no href, so gl/3 must never be requested.
		stops(list, GQ + "gl/3", 0);
		list.performItemClick(null, 0, 0);
		// The item's href on page 1 is host-relative and resolves to GQ + "detail/1.html".
		GQTopicContentActivity c = next(a, GQTopicContentActivity.class);
		String data = page(c, "正文一");
		shows(c, "文章一");
		// As on the stage page, the time becomes a leading paragraph and the closing summary is
		// cut.
		assertTrue(data.startsWith("<p>时间:1</p>") && !data.contains("以上就是"));
		tapLink(c, "/sy/nn/detail/2.html");
		page(c, "正文二");
		// The list item's title is still shown after the in-place link.
		shows(c, "条目一");
		find(root(a), EditText.class).setText("暖暖");
		click(a, "搜索");
		// The keyword typed into the tab's search box appears percent-encoded in the URL the list
		// screen receives.
		assertEquals(SEARCH, started(a, GQTopicListActivity.class).getStringExtra("url"));
	}

	@Test
	public void raceGridFollowsNextUntilTheLastPageAndItemsOpenArticles() throws Exception {
		String g = "http://www.gamedog.cn/games/nnhysj/";
		// The next link p2.html is relative and resolves to g + "p2.html".
		serve(g + "p1.html", "<ul id=daquan_list><li><a href=http://www.gamedog.cn/y1.html><img src=c.jpg>作品一</a></li></ul>"
				+ "<a href=p2.html>下一页</a>");
		serve(g + "p2.html", "<ul id=daquan_list><li><a href=y2.html>作品二</a></li></ul>");
		serve("http://www.gamedog.cn/y1.html", "<div class=newstextleft><h1>文章Y</h1><div class=newsa><span>2015</span></div>"
				+ "<div class=news_neirong>正文Y</div></div>");
		Activity a = open(PXSListActivity.class, "搭配评选赛", g + "p1.html");
		GridView grid = find(root(a), GridView.class);
		rows(grid, 1);
		last(grid);
		rows(grid, 2);
		// The new last row holds page 2's item, so page 2's rows are appended after page 1's.
		assertFalse(texts(last(grid), "作品二").isEmpty());
		// p2 has no next link, so it was fetched once, and showing its last row fetches nothing
		// more.
		stops(grid, g + "p2.html", 1);
		grid.performItemClick(null, 0, 0);
		YXGTopicContentActivity y = next(a, YXGTopicContentActivity.class);
		// The date from the newsa span becomes the leading paragraph.
		assertTrue(page(y, "正文Y").startsWith("<p>2015</p>"));
		shows(y, "文章Y");
	}

	@Test
	public void mofangListFollowsItsNextLinkAndItemsOpenArticles() throws Exception {
		String m = "http://nnhysj.mofang.com/n/", li = "<ul class=ty-mainList><li><h2><a href=" + m;
		serve(m + "1.html", li + "a1.html>拟人一</a></h2><img src=x><p>摘要</p></li></ul><a href=" + m + "2.html>下一页</a>");
		serve(m + "2.html", li + "a2.html>拟人二</a></h2><img src=x><p>摘要</p></li></ul>");
		serve(m + "a1.html", "<div class=publicTitle><h1>拟人文</h1><span>时间:2</span></div>"
				+ "<div class=article-conts><div><p>正文M</p><p>礼包福利群 1</p></div></div>");
		Activity a = open(MFTopicLueListActivity.class, "拟人搭配", m + "1.html");
		ListView list = find(root(a), ListView.class);
		rows(list, 1);
		last(list);
		rows(list, 2);
		assertFalse(texts(last(list), "拟人二").isEmpty());
		stops(list, m + "2.html", 1);
		list.performItemClick(null, 0, 0);
		MFTopicContentActivity c = next(a, MFTopicContentActivity.class);
		// The paragraph naming the gift group is expected to be stripped from the article.
		assertFalse(page(c, "正文M").contains("礼包福利群"));
		shows(c, "拟人文");
	}

	@Test
	public void videoTabsLoadTheirListsAndATapOpensTheVideo() throws Exception {
		// Here a row's title comes from the link's title attribute. The text-only link after it
		// adds no row, since the last row is checked to hold 视频一.
		serve("http://www.youku.com/playlist_show/id_26042781.html",
				"<a href=http://v.youku.com/v1.html title=视频一><img src=/c.jpg></a><a href=/n>文字</a>");
		// This list takes its title from the image's alt, and the relative href resolves against
		// the list's host.
		serve("http://www.soku.com/search_playlistdetail?q=%E6%9A%96%E6%9A%96%E7%8E%AF%E6%B8%B8%E4%B8%96%E7%95%8C"
				+ "&fi=FMTc2NTE3Mjk4OA==&fs=0&mr=", "<a href=/v2.html><img alt=视频二 src=/c.jpg></a>");
		// Covers are served so each row's image can load; the loop waits for its drawable.
		serve("http://www.youku.com/c.jpg", "cover");
		serve("http://www.soku.com/c.jpg", "cover");
		VideoTypeActivity a = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		String[] tabs = { "S通关", "其它" }, titles = { "视频一", "视频二" };
		String[] urls = { "http://v.youku.com/v1.html", "http://www.soku.com/v2.html" };
		// The tab pages are siblings under one parent, and child i is tab i's grid.
		ViewGroup tabContents = (ViewGroup) find(root(a), GridView.class).getParent();
		for (int i = 0; i < 2; ++i) {
			if (i > 0) { // S通关 shows its list at once
				click(a, tabs[i]);
			}
			GridView grid = (GridView) tabContents.getChildAt(i);
			rows(grid, 1);
			ViewGroup row = (ViewGroup) last(grid);
			assertFalse(texts(row, titles[i]).isEmpty());
			waitUntil(() -> ((ImageView) row.getChildAt(0)).getDrawable() != null);
			grid.performItemClick(row, 0, 0);
			// A tap hands the video URL to a viewer through ACTION_VIEW instead of naming an app
			// screen.
			Intent video = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, video.getAction());
			assertEquals(urls[i], video.getDataString());
		}
	}

	@Test
	public void savedArticleIsListedInMyFavouritesAndGQSearchViewOpensItsLists() throws Exception {
		String d = GQ + "detail/8.html";
		serve(GQ + "detail/9.html", "<div class=info-main><div class=info-main-c>正文九</div></div>");
		serve(d, "<div class=info-main><h1>文章八</h1><div class=info-main-t><span>时间:8</span></div>"
				+ "<div class=info-main-c>正文八</div></div>");
		// The list screen appends a page number to its url, so page 1 of the search is SEARCH +
		// "/1".
		serve(SEARCH + "/1", gqItem("x", "搜到"));
		GQTopicContentActivity c = open(GQTopicContentActivity.class, "九", GQ + "detail/9.html");
		page(c, "正文九");
		tapLink(c, "/sy/nn/detail/8.html"); // the page shown now is saved, not the one first opened
		page(c, "正文八");
		click(c, "收藏");
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
		// Puts a GQSearchView on this screen so its buttons can be clicked. The activities it
		// starts are then read from c.
		c.setContentView(new GQSearchView(c));
		click(c, "我的收藏");
		SavedTopicListActivity saved = next(c, SavedTopicListActivity.class);
		ListView list = find(root(saved), ListView.class);
		// The saved entry is listed by the h1 of the page shown when it was saved. Opening it
		// passes that page's url.
		assertEquals("文章八", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		assertEquals(d, started(saved, GQTopicContentActivity.class).getStringExtra("url"));
		find(root(c), EditText.class).setText("暖暖");
		click(c, "搜索");
		GQTopicListActivity l = next(c, GQTopicListActivity.class);
		assertEquals(SEARCH, l.getIntent().getStringExtra("url"));
		ListView results = find(root(l), ListView.class);
		rows(results, 1);
		// The result page has no next link, so page 2 is never asked for.
		stops(results, SEARCH + "/2", 0);
		click(c, "辅助工具");
		assertEquals(GQ + "gj", started(c, GQTopicListActivity.class).getStringExtra("url"));
		click(c, "游戏问答");
		assertEquals(GQ + "wd", started(c, GQTopicListActivity.class).getStringExtra("url"));
	}

}
