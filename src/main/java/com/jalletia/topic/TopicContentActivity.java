package com.jalletia.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.llhysj.R;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyWebView;
import com.jalletia.util.ResUtil;
import com.jalletia.util.ToastUtil;

import java.net.URL;
import java.util.HashMap;

/**
 * An article page. The page at the url extra is fetched on a background thread (fetchTopic, by
 * default through filterHtml and parseContent) and shown in a web view. 收藏 saves it to 我的收藏;
 * with paging on, 下一页 shows the next page.
 */
public class TopicContentActivity extends MyPageActivity {

	static final HashMap<String, ContentResult.ContentPage> CACHE = new HashMap<String, ContentResult.ContentPage>();

	protected MyWebView webView;
	String url;
	String title;
	int page;
	boolean cacheEnabled = true;
	ActionBarItem nextItem;

	public static void start(Context context, String title, String url, Class<?> activity) {
		Bundle args = createArgs(title);
		args.putString(ResUtil.getString(R.string.url), url);
		ResUtil.startActivity(context, activity, args);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getPageTitle();
		webView = new MyWebView(this);
		setContentView(webView);
		ActionBarItem save = ActionBarItem.create(this, "收藏");
		save.setOnClickListener(v -> save());
		addActionItem(save);
		nextItem = ActionBarItem.create(this, "下一页");
		nextItem.setOnClickListener(v -> showPage(page + 1));
		addActionItem(nextItem);
		setPagingEnabled(false);
	}

	/** Loads the page once the subclass has set itself up in onCreate. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		openUrl(getIntent().getStringExtra(ResUtil.getString(R.string.url)));
	}

	/** Shows the page at url here, from its first page. */
	public void openUrl(String url) {
		this.url = resolveUrl(url);
		showPage(0);
	}

	void showPage(final int page) {
		final String key = url + "#" + page;
		if (cacheEnabled && CACHE.containsKey(key)) {
			show(CACHE.get(key), page);
			return;
		}
		AppUtils.async(() -> fetchTopic(url, page), (result, error) -> {
			if (result == null) {
				ToastUtil.show(this, "加载失败，请稍后再试");
				return;
			}
			if (cacheEnabled) {
				CACHE.put(key, result);
			}
			show(result, page);
		});
	}

	void show(ContentResult.ContentPage result, int page) {
		this.page = page;
		if (result.title != null && result.title.length() != 0) {
			title = result.title;
			setPageTitle(title);
		}
		String time = result.time == null ? "" : "<p>" + result.time + "</p>";
		webView.loadDataWithBaseURL(url, time + result.content, "text/html", "utf-8", null);
	}

	/** Saves the page shown now, as the intent that opens it again, to 我的收藏. */
	void save() {
		Intent shown = new Intent(getIntent()).putExtra(ResUtil.getString(R.string.url), url).putExtra(TITLE, title);
		MyDBManager.execute("insert into saved_topic (title, uri) values (?, ?)",
				title, shown.toUri(0));
		ToastUtil.show(this, "已收藏");
	}

	public ContentResult.ContentPage fetchTopic(String url, int page) throws Exception {
		return parseContent(filterHtml(new HtmlParser(url).parse().outerHtml()), page);
	}

	public String filterHtml(String html) {
		return html;
	}

	public ContentResult.ContentPage parseContent(String html, int page) throws Exception {
		ContentResult.ContentPage result = new ContentResult.ContentPage();
		result.title = getPageTitle();
		result.content = html;
		return result;
	}

	/** The address to load for url; by default defaultResolveUrl. */
	public String resolveUrl(String url) {
		return defaultResolveUrl(url);
	}

	/** url made absolute against the page shown now, when it is relative. */
	protected String defaultResolveUrl(String url) {
		try {
			return this.url == null || url == null ? url : new URL(new URL(this.url), url).toString();
		} catch (java.net.MalformedURLException e) {
			return url;
		}
	}

	protected String resolveRelativeUrl(String url) {
		return defaultResolveUrl(url);
	}

	protected String getDefaultTitle() {
		return getPageTitle();
	}

	protected void setPagingEnabled(boolean enabled) {
		AppUtils.setGone(nextItem, !enabled);
	}

	protected void setCacheEnabled(boolean enabled) {
		cacheEnabled = enabled;
	}

	protected void setEmbedded(boolean embedded) {
		setTitleVisible(!embedded);
	}

	protected void setUrlListener(MyWebView.UrlListener listener) {
		webView.setLinkHandler(listener::onUrlLoading);
	}

	protected void setUrlLoadingListener(MyWebView.UrlLoadingListener listener) {
		webView.setLinkHandler(listener::shouldOverrideUrlLoading);
	}

	protected void setLinkListener(MyWebView.OnLinkListener listener) {
		webView.setLinkHandler(listener::onLinkClicked);
	}

}
