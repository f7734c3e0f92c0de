package com.jalletia.util;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * The resource helpers of ResUtil, plus logging, visibility and background work.
 */
public class AppUtils extends ResUtil {

	public interface Result<T> {
		void done(T value, Exception error);
	}

	public static void logError(String message, Throwable error) {
		Log.e("jalletia", message, error);
	}

	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	/**
	 * Runs work on a background thread and hands its value, or the exception it threw, to result
	 * on the main thread.
	 */
	public static <T> void async(final Callable<T> work, final Result<T> result) {
		new Thread(() -> {
			T value = null;
			Exception error = null;
			try {
				value = work.call();
			} catch (Exception e) {
				logError("background work", e);
				error = e;
			}
			final T v = value;
			final Exception err = error;
			new Handler(Looper.getMainLooper()).post(() -> result.done(v, err));
		}).start();
	}

	/** Fetches the image at url in the background and shows it in view. */
	public static void loadImage(final ImageView view, final String url) {
		if (StringUtil.isEmpty(url)) {
			return;
		}
		async(() -> {
			try (InputStream in = new URL(url).openStream()) {
				return BitmapFactory.decodeStream(in);
			}
		}, (bitmap, error) -> {
			if (bitmap != null) {
				view.setImageBitmap(bitmap);
			}
		});
	}

}
