/*
 * Runs one local HTTP server that answers registered URLs, counts requests per URL and becomes the
 * JVM's HTTP proxy, so the app's plain http fetches reach it. Beside it are helpers that pump the
 * main looper until a condition holds, open the activity started last, and find or click views by
 * their text. Pages and counts sit in static maps shared by every test in the JVM. Once started,
 * the server keeps running.
 */
package com.jalletia.llhysj;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** Pages served from 127.0.0.1 through the JVM's proxy settings, and waits on background work. */
public final class TestSupport {

	/**
	 * Keyed by the full absolute URL given to serve. A request for a key that is absent gets 404
	 * with no body.
	 */
	static final Map<String, byte[]> PAGES = new ConcurrentHashMap<>();
	/**
	 * Counts every request, including ones answered with 404, so a test can also prove that a URL
	 * was never fetched.
	 */
	static final Map<String, Integer> HITS = new ConcurrentHashMap<>();
	static HttpServer server;

	/** Serves body for url (an http:// address, as the app names it). */
	public static synchronized void serve(String url, byte[] body) throws Exception {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				String requested = exchange.getRequestURI().toString();
				HITS.merge(requested, 1, Integer::sum);
				byte[] page = PAGES.get(requested);
				exchange.getResponseHeaders().set("Content-Type", "text/html");
				// A length of -1 tells HttpServer that no body follows.
				exchange.sendResponseHeaders(page == null ? 404 : 200, page == null ? -1 : page.length);
				if (page != null) {
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(page);
					}
				}
				exchange.close();
			});
			server.start();
			// Set only after start, so the port is the one actually bound from port 0.
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		PAGES.put(url, body);
	}

	public static void serve(String url, String html) throws Exception {
		serve(url, html.getBytes(StandardCharsets.UTF_8));
	}

	public static int hits(String url) {
		return HITS.getOrDefault(url, 0);
	}

	/** Runs the main looper until condition holds, for at most ten seconds. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		// Idling between checks lets posted main-thread work, such as the delivery of background
		// results, run before the condition is read again.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); ++i) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Builds the activity that activity started last. */
	public static <T extends Activity> T next(Activity activity, Class<T> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// getNextStartedActivity consumes the intent, so each started activity can be taken only
		// once.
		assertTrue(String.valueOf(intent), intent != null && expected.getName().equals(intent.getComponent().getClassName()));
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** Every TextView under view whose text is text. */
	public static ArrayList<TextView> texts(View view, String text) {
		ArrayList<TextView> found = new ArrayList<>();
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			found.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
				found.addAll(texts(((ViewGroup) view).getChildAt(i), text));
			}
		}
		return found;
	}

	/** Clicks the first view under activity's window whose text is text, or its clickable parent. */
	public static void click(Activity activity, String text) {
		ArrayList<TextView> found = texts(activity.getWindow().getDecorView(), text);
		assertTrue(text + " not found", found.size() >= 1);
		View view = found.get(0);
		// Climbs from the matched label to the nearest ancestor that has a listener. If none has
		// one, the topmost view is clicked.
		while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

}
