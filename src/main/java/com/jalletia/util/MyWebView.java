package com.jalletia.util;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.function.Predicate;

/**
 * A web view whose link taps go to one handler, which returns true when it took the link.
 */
public class MyWebView extends WebView {

	public interface UrlListener {
		boolean onUrlLoading(String url);
	}

	public interface UrlLoadingListener {
		boolean shouldOverrideUrlLoading(String url);
	}

	public interface OnLinkListener {
		boolean onLinkClicked(String url);
	}

	Predicate<String> linkHandler = url -> false;

	public MyWebView(Context context) {
		super(context);
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return linkHandler.test(url);
			}
		});
	}

	public void setLinkHandler(Predicate<String> handler) {
		linkHandler = handler;
	}

}
